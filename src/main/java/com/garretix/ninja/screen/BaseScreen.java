package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.tools.myAnimatedSprite;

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

	/** The menu background, its two side panels closed, and the given title tile of text.png. */
	protected void addBackground(int titleTile) {
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		myAnimatedSprite bgRight = new myAnimatedSprite(400, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		myAnimatedSprite title = new myAnimatedSprite(329, 20, CRes.getTiledTextureRegion(CRes.IMG_MENU_TEXT).clone());
		title.setCurrentTileIndex(titleTile);
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone()));
		mScene.getBottomLayer().addEntity(bgRight);
		mScene.getBottomLayer().addEntity(title);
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
