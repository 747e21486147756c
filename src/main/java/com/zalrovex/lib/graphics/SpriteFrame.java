/*
 * Immutable: x and y are public fields, while width and height are read through getters.
 */
package com.zalrovex.lib.graphics;

/** One frame's rectangle in its sheet's image. */
public final class SpriteFrame {
	public final int x, y;
	private final int width, height;

	public SpriteFrame(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
