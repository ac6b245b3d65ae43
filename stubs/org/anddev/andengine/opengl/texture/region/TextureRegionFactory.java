/*
 * Stand-in for AndEngine GLES1, written from the game's calls: the region takes the size of the asset
 * image; an absent asset, or one that does not fit the texture, fails loudly.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns,
			final int pTileRows) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || pTexturePositionX + options.outWidth > pTexture.getWidth()
				|| pTexturePositionY + options.outHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + options.outWidth + "x" + options.outHeight
					+ ") does not fit its texture " + pTexture.getWidth() + "x" + pTexture.getHeight());
		}
		return new TiledTextureRegion(pTexture, pAssetPath, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
