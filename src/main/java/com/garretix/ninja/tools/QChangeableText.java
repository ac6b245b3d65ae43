package com.garretix.ninja.tools;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * A ChangeableText that puts itself in GameView.textList, so that GameView.clearSprite frees its
 * buffer when the screen changes. Without a maximum, the text's own length is the maximum.
 */
public class QChangeableText extends ChangeableText {

	public QChangeableText(float pX, float pY, Font pFont, String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public QChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
	}

	public QChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pAlign, int pCharactersMaximum) {
		super(pX, pY, pFont, pText, pAlign, pCharactersMaximum);
		GameView.textList.add(this);
	}

	public void unloadTextureBuffer() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(getVertexBuffer());
	}
}
