// Stand-in for libgdx's ApplicationListener: the calls the backend stand-in makes.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
