/*
 * Stand-in for AndEngine GLES1's multi-touch extension, written from the game's calls. This stand-in
 * has no multi-touch, so making one fails as it does on a device without it.
 */
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
		throw new MultiTouchException("Multi-touch is not available in this stand-in.");
	}
}
