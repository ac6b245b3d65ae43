/* Stand-in for AndEngine GLES1, written from the game's calls: a GPU buffer handle; nothing is uploaded. */
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
}
