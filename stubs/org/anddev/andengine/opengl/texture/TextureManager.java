/*
 * Stand-in for AndEngine GLES1, written from the game's calls: textures handed to loadTexture are
 * "uploaded" at the start of the next frame (see Engine); unloadTexture takes one off the hardware.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mToLoad = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		if (!pTexture.mLoadedToHardware && !mToLoad.contains(pTexture)) {
			mToLoad.add(pTexture);
		}
	}

	public void unloadTexture(final Texture pTexture) {
		mToLoad.remove(pTexture);
		pTexture.mLoadedToHardware = false;
	}

	public void updateTextures() {
		for (final Texture texture : mToLoad) {
			texture.mLoadedToHardware = true;
		}
		mToLoad.clear();
	}
}
