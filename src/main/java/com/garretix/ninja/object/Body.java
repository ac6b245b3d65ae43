package com.garretix.ninja.object;

/**
 * A box in world coordinates: x is the left edge, y the bottom edge for things (the top for items),
 * w and h the size.
 */
public class Body {
	public float x, y, w, h;

	public Body(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public float getX() {
		return x;
	}
}
