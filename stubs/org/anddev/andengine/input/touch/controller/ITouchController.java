/* Stand-in for AndEngine GLES1, written from the game's calls: what turns the view's touches into touch events. */
package org.anddev.andengine.input.touch.controller;

public interface ITouchController {
}
