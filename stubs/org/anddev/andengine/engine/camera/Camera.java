/* Stand-in for AndEngine GLES1, written from the game's calls: the part of the world the screen shows. */
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
