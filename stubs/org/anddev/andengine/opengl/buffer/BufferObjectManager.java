/*
 * Stand-in for AndEngine GLES1, written from the game's calls. Nothing reaches a GPU in this
 * stand-in, so there is nothing to free when the game unloads a buffer.
 */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return INSTANCE;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
	}
}
