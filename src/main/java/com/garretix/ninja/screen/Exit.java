/*
 * Shows the IMG_SPL image on its own scene and counts engine frames in an update handler. After
 * SHOW_FRAMES frames it removes the handler and finishes the activity. Keys and touches do
 * nothing, so the image always stays its full time.
 */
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
 * Last screen, after the player confirms quitting: shows the spl image, then finishes the activity.
 */
public class Exit extends BaseScreen {
	/** Frames the image stays, about 1.6 s. */
	static final int SHOW_FRAMES = 100;
	/**
	 * Counted from the first update after paint registers the handler.
	 */
	int frames = 0;

	public Exit(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		mScene.getBottomLayer().addEntity(new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_SPL).clone()));
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Pre-increment, so finish comes on frame 101; clearing the handler first stops
				// later frames from calling finish again.
				if (++frames > SHOW_FRAMES) {
					mScene.clearUpdateHandlers();
					gameView.finish();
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
		gameView.getcRes().loadArrayTexture(CRes.EXITArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.EXITArrayImages);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
