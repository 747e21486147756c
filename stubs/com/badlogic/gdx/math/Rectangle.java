// Stand-in for libgdx's Rectangle.
package com.badlogic.gdx.math;

/**
 * Holds only libgdx Rectangle's fields, constructors and toString; its methods such as set,
 * contains and overlaps are absent here.
 */
public final class Rectangle {
	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}
}
