/* Stand-in for AndEngine GLES1, written from the game's calls: a text that can be changed; its size follows. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	/** pCharactersMaximum sizes the vertex buffer on a GPU; nothing is drawn here. */
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pAlign, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText, pAlign);
	}

	public void setText(final String pText) {
		updateText(pText);
	}
}
