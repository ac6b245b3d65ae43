/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a sprite of a texture region, which is
 * also a touch area (its box at its position; the game's subclasses answer onAreaTouched).
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSprite extends Entity implements Scene.ITouchArea {
	protected final TextureRegion mTextureRegion;

	protected BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	protected String describe() {
		return mTextureRegion.getAssetPath();
	}
}
