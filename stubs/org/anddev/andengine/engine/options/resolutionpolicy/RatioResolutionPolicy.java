/* Stand-in for AndEngine GLES1, written from the game's calls: keeps the screen's aspect ratio; the view here fills the window. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
