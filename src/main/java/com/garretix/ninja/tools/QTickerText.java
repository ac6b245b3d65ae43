package com.garretix.ninja.tools;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * A TickerText that puts itself in GameView.tickerList, so that GameView.clearSprite frees its
 * buffer when the screen changes.
 */
public class QTickerText extends TickerText {

	public QTickerText(float pX, float pY, Font pFont, String pText, HorizontalAlign pAlign, float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pAlign, pCharactersPerSecond);
		GameView.tickerList.add(this);
	}

	public void unloadTextureBuffer() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(getVertexBuffer());
	}
}
