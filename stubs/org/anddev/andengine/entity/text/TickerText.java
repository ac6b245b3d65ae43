/*
 * Stand-in for AndEngine GLES1, written from the game's calls: a text that reveals its characters over
 * time, so many a second; reset starts it again from none.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	private final float mCharactersPerSecond;
	private float mSecondsElapsed;

	public TickerText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pAlign, final float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pAlign);
		mCharactersPerSecond = pCharactersPerSecond;
	}

	public int getCharactersVisible() {
		return (int) Math.min(mText.length(), mSecondsElapsed * mCharactersPerSecond);
	}

	public void reset() {
		mSecondsElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	protected String describe() {
		return "\"" + mText.substring(0, getCharactersVisible()) + "\"";
	}
}
