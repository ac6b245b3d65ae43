/*
 * Builds one plain and one stroked font for each entry of SIZE from the bold default typeface.
 * Each font gets its own 256×256 texture, which is loaded through the engine's texture manager.
 * Screens read the static font and mStrokeFont arrays by FONT_ index, as Shop does with
 * FONT_TEXT_SHOP, so loadFonts must run once the engine exists and before those screens build
 * text.
 */
package com.garretix.ninja.res;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * The game's fonts, plain and stroked, each made from the system's bold typeface at its size and
 * indexed by the FONT_ constants.
 */
public class CFont {
	public static final int FONT_TEXT_INTRO = 0;
	public static final int FONT_TITLE_MESS = 1;
	public static final int FONT_TEXT_MESS = 2;
	public static final int FONT_PLAY_BAR = 3;
	public static final int FONT_TEXT_SHOP = 4;

	/**
	 * Point sizes, one per FONT_ constant in order, and their count sets both array lengths; for
	 * example, FONT_PLAY_BAR (3) gets 28.
	 */
	private static final int[] SIZE = { 30, 36, 24, 28, 20 };

	public static Font[] font = new Font[SIZE.length];
	public static StrokeFont[] mStrokeFont = new StrokeFont[SIZE.length];

	private GameView gameView;

	public CFont(GameView gameView) {
		this.gameView = gameView;
	}

	public void loadFonts(Context context) {
		Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		for (int i = 0; i < SIZE.length; i++) {
			Texture texture = new Texture(256, 256, TextureOptions.DEFAULT);
			Texture strokeTexture = new Texture(256, 256, TextureOptions.DEFAULT);
			font[i] = new Font(texture, typeface, SIZE[i], true, Color.WHITE);
			// White glyphs with a black outline 2 wide.
			mStrokeFont[i] = new StrokeFont(strokeTexture, typeface, SIZE[i], true, Color.WHITE, 2, Color.BLACK);
			gameView.getmEngine().getTextureManager().loadTexture(texture);
			gameView.getmEngine().getTextureManager().loadTexture(strokeTexture);
		}
	}
}
