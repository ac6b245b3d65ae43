/* Stand-in for AndEngine GLES1, written from the game's calls: a font that measures text with android.graphics.Paint. */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	protected final Paint mPaint = new Paint();

	/**
	 * The texture is ignored in this stub, whereas AndEngine's Font draws its glyphs into it.
	 */
	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public int getStringWidth(final String pText) {
		return (int) Math.ceil(mPaint.measureText(pText));
	}

	public int getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return Math.max((int) Math.ceil(metrics.descent - metrics.ascent), (int) Math.ceil(mPaint.getTextSize()));
	}
}
