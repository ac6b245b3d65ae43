/* Stand-in for AndEngine GLES1, written from the game's calls: a text whose size is measured with its font. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final Font mFont;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pAlign) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		updateText(pText);
	}

	protected void updateText(final String pText) {
		mText = pText;
		final String[] lines = pText.split("\n", -1);
		int width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}

	@Override
	protected String describe() {
		return "\"" + mText + "\"";
	}
}
