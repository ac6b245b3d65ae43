/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a layer of a scene holds entities in
 * drawing order (sortEntities orders them by z-index, keeping the order of equal ones) and updates
 * them each frame. Touch areas registered here go to the scene that owns the layer.
 */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class Layer {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();
	private final Scene mScene;

	public Layer(final Scene pScene) {
		mScene = pScene;
	}

	public void addEntity(final Entity pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(final Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	public void clear() {
		mEntities.clear();
	}

	public void sortEntities() {
		mEntities.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
	}

	public void registerTouchArea(final Scene.ITouchArea pTouchArea) {
		mScene.registerTouchArea(pTouchArea);
	}

	/** The drawing position of the entity in this layer, or -1 where it is not held here. */
	public int indexOf(final Entity pEntity) {
		return mEntities.indexOf(pEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final Entity entity : new ArrayList<Entity>(mEntities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}

	/** The visible entities, one a line, back to front. */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (final Entity entity : mEntities) {
			if (entity.isVisible()) {
				sb.append("  ").append(entity).append('\n');
			}
		}
		return sb.toString();
	}
}
