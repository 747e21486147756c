// Stand-in for libgdx's GL20: the GL calls the game makes.
package com.badlogic.gdx.graphics;

public interface GL20 {
	void glClearColor(float r, float g, float b, float a);

	void glClear(int mask);

	int glGetError();

	void glEnable(int cap);

	void glBlendFunc(int src, int dst);
}
