/* Stand-in for AndEngine GLES1, written from the game's calls: texture filtering options, unused here. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
}
