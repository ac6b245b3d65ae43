/*
 * Runs the main menu: it starts the menu music and shows five touch buttons over a background, and
 * on a button release it picks a target screen and a transition. Each button handler only sets
 * state, direct and touch and plays a click. The tick handler registered in paint reads those
 * fields, either slides two side panels together or fades to black, and then replaces this screen
 * through gameView.setScreen. The static touch flag locks every button once one has fired, and the
 * static first flag limits the opening fade-in to the first Menu shown.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Menu extends BaseScreen {
	/**
	 * Indices into button for the five buttons, 0 to MAX-1; CHOSE_PLAY is not an index, only a
	 * value of direct.
	 */
	public static final int CHOI_GAME = 0;
	public static final int CUA_HANG = 1;
	public static final int NHIEM_VU = 2;
	public static final int THOAT = 3;
	public static final int SETTING = 4;
	public static final int CHOSE_PLAY = 10;
	public static final int MAX = 5;

	myAnimatedSprite bgMenu;
	myAnimatedSprite bgLeft;
	myAnimatedSprite bgRight;
	myAnimatedSprite black;
	myAnimatedSprite[] button;
	/**
	 * Shared by all buttons: once a release fires an action it is set, and every button then
	 * returns false, so a second tap cannot start another transition. initComponents clears it for
	 * each new Menu.
	 */
	public static boolean touch;
	public static int buttonState;

	/**
	 * Static, so it outlives this instance: after the first fade-in completes, later Menu screens
	 * skip the fade and show at once.
	 */
	static boolean first = false;

	int state;
	/**
	 * Target chosen by the last released button; state 2 reads it to pick the next screen.
	 */
	int direct;

	public Menu(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		// Starts the menu music and loads the two click effects that the button handlers play
		// later.
		CSound.playSound(gameView, CSound.BG_SOUND_MENU, -1);
		CSound.loadSound(gameView, CSound.EFF_SOUND_BUTTON);
		CSound.loadSound(gameView, CSound.EFF_SOUND_BUTTONPLAY);
		this.state = 0;
		black = new myAnimatedSprite(0, 0, 800, 480,
				CRes.getTiledTextureRegion(CRes.IMG_BLACK).clone());
		black.setAlpha(1.0f);
		bgMenu = new myAnimatedSprite(0, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone());
		button = new myAnimatedSprite[MAX];
		touch = false;
		button[CHOI_GAME] = new myAnimatedSprite(515, 180,
				CRes.getTiledTextureRegion(CRes.IMG_BT_CHOIGAME).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isVisible()) {
					if (touch)
						return false;

					// Tile 1 marks a press in progress: DOWN sets it, MOVE clears it when the
					// finger leaves the sprite, and UP acts only if it is still set, so dragging
					// off a button cancels it.
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN: {
						setCurrentTileIndex(1);
						break;
					}
					case TouchEvent.ACTION_UP: {
						if (getCurrentTileIndex() == 1) {
							setCurrentTileIndex(0);
							// The play button takes the fade-out path (state 5), while the other
							// buttons use the panel slide of state 2.
							state = 5;
							direct = CHOSE_PLAY;
							CSound.playSound(gameView,
									CSound.EFF_SOUND_BUTTONPLAY, 0);
							touch = true;
						}
						break;
					}
					case TouchEvent.ACTION_MOVE: {
						// The bounds check uses scene coordinates against the sprite's own
						// rectangle; it only sees outside positions because touch-area binding is
						// enabled at the end of initComponents.
						if ((pSceneTouchEvent.getX() < getX())
								|| (pSceneTouchEvent.getX() > getX()
										+ getWidth())
								|| (pSceneTouchEvent.getY() < getY())
								|| (pSceneTouchEvent.getY() > getY()
										+ getHeight())) {
							setCurrentTileIndex(0);
						} else {
							setCurrentTileIndex(1);
						}
						break;
					}
					}
				}
				return true;
			}
		};
		button[CUA_HANG] = new myAnimatedSprite(515, 270,
				CRes.getTiledTextureRegion(CRes.IMG_BT_SHOP).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (isVisible()) {

					if (touch)
						return false;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN: {
						setCurrentTileIndex(1);
						break;
					}
					case TouchEvent.ACTION_UP: {
						if (getCurrentTileIndex() == 1) {
							setCurrentTileIndex(0);
							CSound.playSound(gameView,
									CSound.EFF_SOUND_BUTTON, 0);
							direct = CUA_HANG;
							state = 2;
							touch = true;
						}
						break;
					}
					case TouchEvent.ACTION_MOVE: {
						if ((pSceneTouchEvent.getX() < getX())
								|| (pSceneTouchEvent.getX() > getX()
										+ getWidth())
								|| (pSceneTouchEvent.getY() < getY())
								|| (pSceneTouchEvent.getY() > getY()
										+ getHeight())) {
							setCurrentTileIndex(0);
						} else {
							setCurrentTileIndex(1);
						}
						break;
					}
					}
				}
				return true;
			}
		};
		button[NHIEM_VU] = new myAnimatedSprite(580, 375,
				CRes.getTiledTextureRegion(CRes.IMG_BT_QUEST).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (isVisible()) {

					if (touch)
						return false;

					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN: {
						setCurrentTileIndex(1);
						break;
					}
					case TouchEvent.ACTION_UP: {
						if (getCurrentTileIndex() == 1) {
							setCurrentTileIndex(0);
							CSound.playSound(gameView,
									CSound.EFF_SOUND_BUTTON, 0);
							direct = NHIEM_VU;
							state = 2;
							touch = true;
						}
						break;
					}
					case TouchEvent.ACTION_MOVE: {
						if ((pSceneTouchEvent.getX() < getX())
								|| (pSceneTouchEvent.getX() > getX()
										+ getWidth())
								|| (pSceneTouchEvent.getY() < getY())
								|| (pSceneTouchEvent.getY() > getY()
										+ getHeight())) {
							setCurrentTileIndex(0);
						} else {
							setCurrentTileIndex(1);
						}
						break;
					}
					}
				}
				return true;
			}
		};
		button[SETTING] = new myAnimatedSprite(460, 375,
				CRes.getTiledTextureRegion(CRes.IMG_BT_SETIING).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isVisible()) {

					if (touch)
						return false;

					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN: {
						setCurrentTileIndex(1);
						break;
					}
					case TouchEvent.ACTION_UP: {
						if (getCurrentTileIndex() == 1) {
							setCurrentTileIndex(0);
							CSound.playSound(gameView,
									CSound.EFF_SOUND_BUTTON, 0);
							direct = SETTING;
							state = 2;
							touch = true;
						}
						break;
					}
					case TouchEvent.ACTION_MOVE: {
						if ((pSceneTouchEvent.getX() < getX())
								|| (pSceneTouchEvent.getX() > getX()
										+ getWidth())
								|| (pSceneTouchEvent.getY() < getY())
								|| (pSceneTouchEvent.getY() > getY()
										+ getHeight())) {
							setCurrentTileIndex(0);
						} else {
							setCurrentTileIndex(1);
						}
						break;
					}
					}
				}
				return true;
			}
		};
		button[THOAT] = new myAnimatedSprite(700, 385,
				CRes.getTiledTextureRegion(CRes.IMG_BT_THOAT).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isVisible()) {

					if (touch)
						return false;

					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN: {
						setCurrentTileIndex(1);
						break;
					}
					case TouchEvent.ACTION_UP: {
						if (getCurrentTileIndex() == 1) {
							setCurrentTileIndex(0);
							if (touch)
								return false;
							CSound.playSound(gameView,
									CSound.EFF_SOUND_BUTTON, 0);
							// Exit leaves state unchanged and only posts a message through
							// gameView.
							gameView.sendMessage("thoat", 1);

							touch = true;
						}
						break;
					}
					case TouchEvent.ACTION_MOVE: {
						if ((pSceneTouchEvent.getX() < getX())
								|| (pSceneTouchEvent.getX() > getX()
										+ getWidth())
								|| (pSceneTouchEvent.getY() < getY())
								|| (pSceneTouchEvent.getY() > getY()
										+ getHeight())) {
							setCurrentTileIndex(0);
						} else {
							setCurrentTileIndex(1);
						}
						break;
					}
					}
				}
				return true;
			}
		};

		mScene.getBottomLayer().addEntity(bgMenu);

		// Black goes on layer 1 so that, while opaque, it hides the whole bottom layer, buttons
		// included.
		mScene.getLayer(1).addEntity(black);
		// MAX must match the number of slots filled above, or this loop reaches a null entry.
		for (int i = 0; i < MAX; i++) {
			button[i].setVisible(true);
			mScene.getBottomLayer().addEntity(button[i]);
			mScene.registerTouchArea(button[i]);

		}

		// The panels start off screen at -400 and 800 and slide toward 0 and 400 in state 2 until
		// they meet in the middle.
		bgLeft = new myAnimatedSprite(-400, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight = new myAnimatedSprite(800, 0,
				CRes.getTiledTextureRegion(CRes.IMG_BG_SUB_MENU).clone());
		bgRight.setCurrentTileIndex(1);
		mScene.getBottomLayer().addEntity(bgLeft);
		mScene.getBottomLayer().addEntity(bgRight);

		// With binding on, moves and releases after a DOWN keep going to the pressed button even
		// outside its bounds, and the MOVE bounds checks rely on this.
		mScene.setTouchAreaBindingEnabled(true);
	}

	@Override
	public void loadScreen(Context context) {
		this.gameView.getcRes().loadArrayTexture(CRes.menuArrayImages);
	}

	@Override
	public void unloadScreen() {
		this.gameView.getcRes().unloadArrayTexture(CRes.menuArrayImages);
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				mScene.clearUpdateHandlers();
				// The menu key opens the high-score screen in any state, even during a transition.
				gameView.setScreen(new HighScore(gameView));
				break;
			}
			break;
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			break;
		}
	}

	/**
	 * Both are in pixels per tick; speed grows by one each tick, so distance runs 1, 3, 6, 10 and
	 * onward.
	 */
	int speed = 0;
	float distance = 0;

	// state 0: fade in, 2: slide the side panels in and switch screen, 5: fade out to play selection
	public void update() {
		switch (state) {
		case 0:
			if (!first) {
				black.setAlpha(black.getAlpha() - 0.05f);
				if (black.getAlpha() <= 0.0) {
					black.setAlpha(0.0f);
					this.state = 1;
					first = true;
				}
			} else {
				// On later visits one tick makes the overlay transparent and sets the menu to
				// idle.
				black.setAlpha(0);
				this.state = 1;
			}

			break;
		case 2:

			// Only the clamp below can reach this value. After 27 ticks distance is 378; tick 28
			// adds 28 to make 406, places the panels at 6 and 394, and is then clamped to exactly
			// 400, so tick 29 switches screens. 400 is not a sum 1+2+...+n, so the exact compare
			// cannot match earlier.
			if (distance == 400.0f) {
				switch (direct) {
				case CUA_HANG:
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Shop(gameView));

					break;
				case NHIEM_VU:

					mScene.clearUpdateHandlers();
					gameView.setScreen(new scrQuest(gameView));

					break;
				case SETTING:

					mScene.clearUpdateHandlers();
					gameView.setScreen(new Setting(gameView));

					break;
				case CHOSE_PLAY:

					mScene.clearUpdateHandlers();
					gameView.setScreen(new ChosePlay(gameView));

					break;
				}
			}
			speed++;
			distance += speed;
			bgLeft.setPosition(-400 + distance, 0);
			bgRight.setPosition(800 - distance, 0);
			if (distance > 400.0f) {
				distance = 400.0f;
			}
			break;

		case 5:
			// Starts from 0, because state 0 left the overlay fully transparent.
			black.setAlpha(black.getAlpha() + 0.05f);
			if (black.getAlpha() >= 1.1) {
				mScene.clearUpdateHandlers();
				gameView.setScreen(new ChosePlay(gameView));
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

				mScene.getBottomLayer().sortEntities();
			}

			@Override
			public void reset() {
			}
		});

		// Runs the handlers once before the scene is returned, so the first update step happens at
		// once; the 50 is ignored.
		mScene.onUpdate(50f);

		return mScene;
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
}
