package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * First screen. Its images are loaded by GameView before it is made. It shows the splash image while
 * it loads the images that later screens use and no list holds, then switches to the Menu.
 */
public class Splash extends BaseScreen {
	/** Frames the splash image stays, about 1.6 s. */
	static final int SHOW_FRAMES = 100;
	int frames = 0;

	public Splash(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		mScene.getBottomLayer().addEntity(new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_SPLASH).clone()));
		gameView.getcRes().loadImg(CRes.IMG_BLACK);
		gameView.getcRes().loadImg(CRes.IMG_LOAD);
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (++frames > SHOW_FRAMES) {
					mScene.clearUpdateHandlers();
					gameView.setScreen(new Menu(gameView));
				}
			}

			@Override
			public void reset() {
			}
		});
		return mScene;
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadImg(CRes.IMG_SPLASH);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
