package com.garretix.ninja.tools;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A button of two tiles, as in Menu: tile 1 while the finger is on it, tile 0 after sliding off. A
 * release on tile 1 calls onRelease. A hidden or locked button lets the touch through.
 */
public abstract class QButton extends myAnimatedSprite {

	public QButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public QButton(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	protected boolean isLocked() {
		return false;
	}

	protected abstract void onRelease();

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!isVisible() || isLocked())
			return false;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			setCurrentTileIndex(1);
			break;
		case TouchEvent.ACTION_MOVE:
			setCurrentTileIndex(contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) ? 1 : 0);
			break;
		case TouchEvent.ACTION_UP:
			if (getCurrentTileIndex() == 1) {
				setCurrentTileIndex(0);
				onRelease();
			}
			break;
		}
		return true;
	}
}
