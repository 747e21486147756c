// Stand-in for libgdx's Graphics: c() width, d() height, e() seconds since the last frame.
package com.badlogic.gdx;

public interface Graphics {
	int c();

	int d();

	float e();
}
