/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a texture region cut into columns x rows
 * tiles, numbered row by row, with a current tile. A clone has its own current tile.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final Texture pTexture, final String pAssetPath, final int pWidth, final int pHeight,
			final int pTileColumns, final int pTileRows) {
		super(pTexture, pAssetPath, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() { return mWidth / mTileColumns; }
	public int getTileHeight() { return mHeight / mTileRows; }
	public int getTileCount() { return mTileColumns * mTileRows; }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + getTileCount() + " in " + mAssetPath);
		}
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		final TiledTextureRegion copy = new TiledTextureRegion(mTexture, mAssetPath, mWidth, mHeight, mTileColumns, mTileRows);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}
}
