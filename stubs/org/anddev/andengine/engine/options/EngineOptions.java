/* Stand-in for AndEngine GLES1, written from the game's calls: how the engine is to run. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	/** Touches already run on the frame loop's thread here, so this option changes nothing. */
	public static class TouchOptions {
		public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
			return this;
		}
	}

	/** Nothing is rendered, so there are no vertex buffer objects to turn off. */
	public static class RenderOptions {
		public void disableExtensionVertexBufferObjects() {
		}
	}

	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }

	/** The game plays its music and sounds with Android's players itself. */
	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
