/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a texture of a given size. It counts as
 * loaded to hardware once the texture manager has taken it and a frame has passed.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;
	boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
