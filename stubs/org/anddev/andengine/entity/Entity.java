/*
 * Stand-in for AndEngine GLES1, written from the game's calls: nothing is drawn. An entity keeps the
 * position, size, visibility, alpha, rotation, scale and z-index that the game sets and reads.
 */
package org.anddev.andengine.entity;

import org.anddev.andengine.opengl.buffer.BufferObject;

public abstract class Entity {
	private final BufferObject mVertexBuffer = new BufferObject();
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private float mAlpha = 1, mRotation, mScale = 1, mRotationCenterX, mRotationCenterY;

	protected Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public BufferObject getVertexBuffer() { return mVertexBuffer; }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setScale(final float pScale) { mScale = pScale; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public void setRotationCenter(final float pX, final float pY) {
		mRotationCenterX = pX;
		mRotationCenterY = pY;
	}

	/** Called once a frame by the layer that holds the entity, unless updates are ignored. */
	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** What the entity shows, for a reader of the scene: an image file or a text. */
	protected abstract String describe();

	@Override
	public String toString() {
		String s = describe() + " at (" + Math.round(mX) + ", " + Math.round(mY) + ") size " + Math.round(mWidth) + "x"
				+ Math.round(mHeight);
		if (mAlpha != 1) s += " alpha " + Math.round(mAlpha * 100) / 100f;
		if (mScale != 1) s += " scale " + Math.round(mScale * 100) / 100f;
		if (mRotation != 0) s += " rotation " + Math.round(mRotation);
		return s;
	}
}
