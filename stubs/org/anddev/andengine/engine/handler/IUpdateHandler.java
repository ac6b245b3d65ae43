/* Stand-in for AndEngine GLES1, written from the game's calls: something run once a frame. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
