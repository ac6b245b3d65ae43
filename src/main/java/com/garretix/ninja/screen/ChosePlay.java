package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.map.Map2;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.QButton;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Play selection: new game (through GameView's name dialog), continue (while Game.isContinue) and the
 * five maps, of which the reached ones (GameView.aPlayer.map) open. One release locks the buttons
 * through touch. At state 2 it switches to a new Game; a new run gets a new Map2, Continue keeps the
 * old one. Back returns to the Menu.
 */
public class ChosePlay extends BaseScreen {
	public static Map2 map2;
	/** 2 starts the Game. GameView's name dialog sets it from its thread. */
	public static int state;
	public static int direct;
	/** Static and shared by every button, as in Menu. The name dialog's Cancel clears it. */
	public static boolean touch;

	static final int[] MAP_IMAGES = { CRes.IMG_MAP1, CRes.IMG_MAP2, CRes.IMG_MAP3, CRes.IMG_MAP4, CRes.IMG_MAP5 };

	public ChosePlay(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		state = 0;
		direct = 0;
		touch = false;
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_MENU).clone()));
		add(new Choice(130, 100, 256, 128, CRes.IMG_CHOIMOI, NEW_GAME));
		add(new Choice(414, 100, 256, 128, CRes.IMG_CHOITIEP, CONTINUE)).setVisible(Game.isContinue);
		for (int i = 0; i < MAP_IMAGES.length; i++) {
			QButton map = add(new Choice(42 + i * 146, 290, 140, 140, MAP_IMAGES[i], i));
			// Tile 2 shows a map not reached yet.
			if (!GameView.aPlayer.map[i])
				map.setCurrentTileIndex(2);
		}
		mScene.setTouchAreaBindingEnabled(true);
	}

	private QButton add(QButton button) {
		mScene.getBottomLayer().addEntity(button);
		mScene.registerTouchArea(button);
		return button;
	}

	static final int NEW_GAME = -1;
	static final int CONTINUE = -2;

	/** New game, continue, or the map of that index. */
	class Choice extends QButton {
		final int choice;

		Choice(float x, float y, float w, float h, int image, int choice) {
			super(x, y, w, h, CRes.getTiledTextureRegion(image).clone());
			this.choice = choice;
		}

		@Override
		protected boolean isLocked() {
			return touch || (choice >= 0 && !GameView.aPlayer.map[choice]);
		}

		@Override
		protected void onRelease() {
			touch = true;
			CSound.playSound(gameView, CSound.EFF_SOUND_BUTTONPLAY, 0);
			switch (choice) {
			case NEW_GAME:
				Game.currentScene = Game.MAP1;
				gameView.sendMessage("choigame", 1);
				break;
			case CONTINUE:
				Menu.buttonState = Game.GAME;
				state = 2;
				break;
			default:
				Game.currentScene = choice;
				Menu.buttonState = 2;
				state = 2;
			}
		}
	}

	public void update() {
		if (state == 2) {
			mScene.clearUpdateHandlers();
			CSound.releaseSound(CSound.BG_SOUND_MENU);
			Game game = new Game(gameView);
			if (Menu.buttonState != Game.GAME)
				map2 = new Map2(gameView, game.mScene);
			gameView.setScreen(game);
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
		return mScene;
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && !touch) {
			mScene.clearUpdateHandlers();
			gameView.setScreen(new Menu(gameView));
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.chosePlayArrayImages);
		gameView.getcRes().loadImg(CRes.IMG_CHOIMOI);
		gameView.getcRes().loadImg(CRes.IMG_CHOITIEP);
		gameView.getcRes().loadImg(CRes.IMG_BG_MENU);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.chosePlayArrayImages);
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
