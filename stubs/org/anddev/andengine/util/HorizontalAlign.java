/* Stand-in for AndEngine GLES1, written from the game's calls: how the lines of a text line up. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT
}
