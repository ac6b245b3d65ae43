/* Stand-in for AndEngine GLES1, written from the game's calls: a font with an outline, measured the same way. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		mPaint.setStrokeWidth(pStrokeWidth);
	}
}
