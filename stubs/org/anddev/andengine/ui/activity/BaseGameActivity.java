/*
 * Stand-in for AndEngine GLES1, written from the game's calls: the activity that runs a game. It makes
 * the engine in onCreate and a view that takes the touches; the first onResume loads the resources and
 * the scene; each onResume starts the frame loop and each onPause stops it.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
	private Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		setRequestedOrientation(mEngine.getEngineOptions().getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameLoaded) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
			mGameLoaded = true;
		}
		mEngine.start();
		onGameResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		onGamePaused();
	}
}
