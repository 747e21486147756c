// Stand-in for libgdx's GL interface: the GL calls the game makes.
package com.badlogic.gdx.graphics;

public interface g {
	void glClearColor(float r, float g, float b, float a);

	void glClear(int mask);

	int glGetError();

	void glEnable(int cap);

	void glBlendFunc(int src, int dst);
}
