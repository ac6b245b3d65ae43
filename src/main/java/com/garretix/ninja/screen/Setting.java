/*
 * Shows the settings page with two on/off switches, each stored in a static flag on GameView; the
 * first switch also releases or restarts the menu music. The page opens with the side panels
 * already closed at 0 and 400, reveals the two rows over 30 ticks and then shows the title. The
 * back key works only once the page is idle; it slides the panels apart and returns to a new Menu.
 * paint registers a per-tick handler that drives update.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Setting extends BaseScreen {
	myAnimatedSprite bgGame;
	myAnimatedSprite amthanh;
	myAnimatedSprite hieuung;
	myAnimatedSprite bgLeft;
	myAnimatedSprite bgRight;
	/**
	 * Tick countdown for the reveal: the rows appear once it drops below 20 and below 10, and
	 * state 1 starts at 0, that is after 11, 21 and 30 ticks.
	 */
	int tmp_switch = 30;
	int state;
	/**
	 * Starts at 400 so the panels sit closed, where Menu's slide leaves them.
	 */
	float distance = 400.0f;
	int direct;
	QChangeableText title;
	QChangeableText txtAmthanh;
	QChangeableText txtHieuung;

	public Setting(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		this.state = 0;
		bgGame = new myAnimatedSprite(0, 0, CRes
				.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		mScene.getBottomLayer().addEntity(bgGame);
		title = new QChangeableText(320, 20, CFont.font[CFont.FONT_TEXT_INTRO], "Setting");
		// Centers the title on x = 400 using its measured width.
		title.setPosition((400) - title.getWidth()/2, title.getY());
		title.setVisible(false);
		mScene.getLayer(1).addEntity(title);
		bgLeft = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(400, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);
		amthanh = new myAnimatedSprite(460+10, 180,
				CRes.getTiledTextureRegion(CRes.IMG_SWICH).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP: {
					// Tile 1 means on; a release flips the tile and the flag together, so the
					// sprite and GameView.amthanh stay in step.
					if (getCurrentTileIndex() == 1) {
						setCurrentTileIndex(0);
						GameView.amthanh = false;
						CSound.releaseSound(CSound.BG_SOUND_MENU);
					} else if (getCurrentTileIndex() == 0) {
						setCurrentTileIndex(1);
						GameView.amthanh = true;
						CSound.playSound(gameView, CSound.BG_SOUND_MENU, -1);
					}
					break;
				}
				}
				return true;
			}
		};
		// Switches start on tile 0 (off) and are set to tile 1 here when the stored flag is on, so
		// the page reflects the current settings.
		if (GameView.amthanh == true) {
			amthanh.setCurrentTileIndex(1);
		}
		hieuung = new myAnimatedSprite(460+10, 270,
				CRes.getTiledTextureRegion(CRes.IMG_SWICH).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP: {
					if (getCurrentTileIndex() == 1) {
						setCurrentTileIndex(0);
						GameView.hieuung = false;
					} else if (getCurrentTileIndex() == 0) {
						setCurrentTileIndex(1);
						GameView.hieuung = true;
					}
					break;
				}
				}
				return true;
			}
		};
		if (GameView.hieuung == true) {
			hieuung.setCurrentTileIndex(1);
		}
		txtAmthanh = new QChangeableText(200, 170, CFont.font[CFont.FONT_TEXT_INTRO], "Theme");	
		txtHieuung = new QChangeableText(200, 260, CFont.font[CFont.FONT_TEXT_INTRO], "Sound");
		txtAmthanh.setVisible(false);
		txtHieuung.setVisible(false);

		// Everything except the background and panels starts hidden, and state 0 of update reveals
		// it.
		amthanh.setVisible(false);
		hieuung.setVisible(false);
		mScene.getBottomLayer().addEntity(amthanh);
		mScene.getBottomLayer().addEntity(hieuung);
		mScene.getBottomLayer().addEntity(txtAmthanh);
		mScene.getBottomLayer().addEntity(txtHieuung);
		mScene.registerTouchArea(amthanh);
		mScene.registerTouchArea(hieuung);

		mScene.setTouchAreaBindingEnabled(true);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back is ignored during the reveal and during the slide-out.
				if (this.state == 1) {
					this.state = 2;
				}
				break;
			}
		break;
	}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
		this.gameView.getcRes().loadArrayTexture(CRes.settingArrayImages);

	}

	@Override
	public void unloadScreen() {
		this.gameView.getcRes().unloadArrayTexture(CRes.settingArrayImages);

	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}

	int speed = 0;

	// state 0: reveal the options one by one, 1: idle, 2: slide the panels out and return to the menu
	public void update() {
		switch (state) {
		case 0:
			tmp_switch--;
			if (tmp_switch < 20) {
				txtAmthanh.setVisible(true);
				amthanh.setVisible(true);
				
			}
			if (tmp_switch < 10) {
				txtHieuung.setVisible(true);
				hieuung.setVisible(true);
			}
			if (tmp_switch <= 0) {
				this.state = 1;
			}
			break;
		case 1:
			title.setVisible(true);
			break;
		case 2:
			title.setVisible(false);
			amthanh.setVisible(false);
			hieuung.setVisible(false);
			txtAmthanh.setVisible(false);
			txtHieuung.setVisible(false);
			speed++;
			// Distance drops by 1, 2, 3 and so on: after 27 ticks it is 22, and tick 28 takes it
			// to -6, which ends the slide and opens Menu.
			distance -= speed;
			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);
			if (distance <= 0) {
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

		// Runs one update step immediately; update ignores the elapsed time passed in.
		mScene.onUpdate(50f);

		return mScene;
	}
}
