// Stand-in for libgdx's Graphics: the screen size and the seconds since the last frame.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	float getDeltaTime();
}
