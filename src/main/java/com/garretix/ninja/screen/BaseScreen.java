package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * One screen of the game, with its own scene of two layers: the bottom layer and layer 1 above it.
 * GameView calls loadScreen, initComponents and paint when it switches to the screen.
 */
public abstract class BaseScreen {
	protected GameView gameView;
	protected Scene mScene;
	/** Set when the screen has been paused. */
	public boolean isLoad = false;

	public BaseScreen(GameView gameView) {
		this.gameView = gameView;
		mScene = new Scene(2);
	}

	public abstract void initComponents();

	public abstract Scene paint();

	public abstract void keyEvent(int keyCode, KeyEvent event);

	public abstract void pointerEvent(TouchEvent event);

	public abstract void loadScreen(Context context);

	public abstract void unloadScreen();

	public abstract void onPause();

	public abstract void onResume();
}
