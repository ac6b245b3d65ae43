/*
 * Stand-in for AndEngine GLES1, written from the game's calls. A scene has its layers (0 is the
 * bottom one), update handlers that run once a frame before the entities, and touch areas. A touch
 * goes to the areas under the point, top-most first (higher layer, then later in drawing order),
 * until one takes it; with binding on, MOVE and UP go to the area that took DOWN. A touch that no
 * area takes goes to the scene's touch listener.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Comparator;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;

	public Scene(final int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer(this);
		}
	}

	public Layer getBottomLayer() {
		return mLayers[0];
	}

	public Layer getLayer(final int pIndex) {
		return mLayers[pIndex];
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	/** No child scene is ever set in this stand-in, so there is none to clear. */
	public void clearChildScene() {
	}

	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	/** Runs the handlers registered when the frame starts; a handler may clear or add others. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Layer layer : mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pEvent) {
		final float x = pEvent.getX(), y = pEvent.getY();
		final boolean down = pEvent.getAction() == TouchEvent.ACTION_DOWN;
		final boolean up = pEvent.getAction() == TouchEvent.ACTION_UP;
		final ITouchArea bound = mBoundTouchArea;
		if (up) {
			mBoundTouchArea = null;
		}
		if (mTouchAreaBindingEnabled && !down && bound != null && deliver(bound, pEvent)) {
			return true;
		}
		final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		areas.sort(Comparator.comparingLong(this::drawingOrder).reversed());
		for (final ITouchArea area : areas) {
			if (area != bound && area.contains(x, y) && deliver(area, pEvent)) {
				if (down && mTouchAreaBindingEnabled) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	private static boolean deliver(final ITouchArea pArea, final TouchEvent pEvent) {
		final Entity entity = (Entity) pArea;
		return pArea.onAreaTouched(pEvent, pEvent.getX() - entity.getX(), pEvent.getY() - entity.getY());
	}

	private long drawingOrder(final ITouchArea pArea) {
		for (int i = mLayers.length - 1; i >= 0; i--) {
			final int index = mLayers[i].indexOf((Entity) pArea);
			if (index >= 0) {
				return ((long) i << 32) + index;
			}
		}
		return -1;
	}

	/** The visible entities of each layer, bottom layer first. */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mLayers.length; i++) {
			sb.append("layer ").append(i).append(":\n").append(mLayers[i]);
		}
		return sb.toString();
	}
}
