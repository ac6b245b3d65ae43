/* Stand-in for AndEngine GLES1's multi-touch extension, written from the game's calls. */
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	public MultiTouchException(final String pMessage) {
		super(pMessage);
	}
}
