// Stand-in for libgdx's Gdx: the static handles that the backend stand-in sets.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.g;

public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static g g;
}
