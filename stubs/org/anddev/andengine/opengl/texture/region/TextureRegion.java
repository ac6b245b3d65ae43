/* Stand-in for AndEngine GLES1, written from the game's calls: a rectangle of a texture, read from an asset. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	protected final Texture mTexture;
	protected final String mAssetPath;
	protected final int mWidth, mHeight;
	private final BufferObject mTextureBuffer = new BufferObject();

	public TextureRegion(final Texture pTexture, final String pAssetPath, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getAssetPath() { return mAssetPath; }

	public BufferObject getTextureBuffer() {
		return mTextureBuffer;
	}
}
