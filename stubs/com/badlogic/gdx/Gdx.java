// Stand-in for libgdx's Gdx: the static handles that the backend stand-in sets.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static GL20 gl;
}
