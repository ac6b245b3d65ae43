/*
 * Shows the high-score page: a sub-menu background and one tile of the menu text sprite sit under
 * a full-screen black sprite that fades out when the page opens. paint registers a handler that
 * calls update on every engine tick. update runs a small state machine of fade in, idle and fade
 * out, and once the screen is fully black again it hands control to a new Menu. The back key only
 * moves from idle to fade-out, so presses during either fade are ignored.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class HighScore extends BaseScreen {

	AnimatedSprite bgGame;
	AnimatedSprite text;
	AnimatedSprite black;
	AnimatedSprite subMenu;
	int state;

	public HighScore(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		this.state = 0;
		this.bgGame = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		this.black = new AnimatedSprite(0, 0, 800, 480, CRes.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		black.setAlpha(1.0f);
		mScene.getBottomLayer().addEntity(bgGame);
		// Black goes on layer 1 so it covers the bottom-layer sprites, and because it starts fully
		// opaque the page appears out of black.
		mScene.getLayer(1).addEntity(black);
		text = new AnimatedSprite(320 + 9, 60, CRes.getTiledTextureRegion(CRes.IMG_MENU_TEXT).clone());
		text.setCurrentTileIndex(2);
		mScene.getBottomLayer().addEntity(text);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (this.state == 1) {
					this.state = 2;
				}
				break;
			}
		break;
	}
	
	}

	@Override
	public void loadScreen(Context context) {
		this.gameView.getcRes().loadArrayTexture(CRes.highscoreArrayImages);
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}

	// state 0: fade in, 1: idle, 2: fade out and return to the menu
	public void update() {
		switch (state) {
		case 0:
			// The fade steps by 0.05 per tick and ignores elapsed time, so going from 1.0 to 0
			// takes about 20 ticks whatever the frame rate.
			black.setAlpha(black.getAlpha() - 0.05f);
			if (black.getAlpha() <= 0.0) {
				black.setAlpha(0.0f);
				this.state = 1;
			}
			break;

		case 2:
			black.setAlpha(black.getAlpha() + 0.05f);
			if (black.getAlpha() >= 1) {
				black.setAlpha(1.0f);
				// Stops this handler so a later tick, with alpha still at or above 1, cannot
				// create a second Menu.
				mScene.clearUpdateHandlers();
				gameView.setScreen(new Menu(gameView));
			}
			break;
		}
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
			}

			@Override
			public void reset() {
			}
		});
		// Runs the handlers once before the scene is returned, so one update step happens at once;
		// update ignores the 50 seconds passed.
		mScene.onUpdate(50f);
		return mScene;
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void unloadScreen() {
		this.gameView.getcRes().unloadArrayTexture(CRes.highscoreArrayImages);
	}

}
