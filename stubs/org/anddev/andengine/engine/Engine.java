/*
 * Stand-in for AndEngine GLES1, written from the game's calls. It draws nothing. Its frame loop runs
 * on the main Looper every 16 ms while started: the engine's update handlers, then the textures
 * waiting to load, then the scene with the seconds elapsed since the last frame. Touches on the view
 * are scaled to camera coordinates and handed to the scene.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = this::onFrame;
	private Scene mScene;
	private ITouchController mTouchController;
	private boolean mRunning;
	private long mLastFrameMillis;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public TextureManager getTextureManager() { return mTextureManager; }

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Kept for the game; touches reach the scene one at a time in this stand-in. */
	public void setTouchController(final ITouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onFrame() {
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - mLastFrameMillis) / 1000f;
		mLastFrameMillis = now;
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(seconds);
		}
		mTextureManager.updateTextures();
		if (mScene != null) {
			mScene.onUpdate(seconds);
		}
		if (mRunning) {
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		final float x = pEvent.getX() * mEngineOptions.getCamera().getWidth() / pView.getWidth();
		final float y = pEvent.getY() * mEngineOptions.getCamera().getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}
}
