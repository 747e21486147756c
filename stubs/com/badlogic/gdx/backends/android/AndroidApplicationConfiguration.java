// Stand-in for libgdx's Android configuration: the one flag the game sets.
package com.badlogic.gdx.backends.android;

public final class AndroidApplicationConfiguration {
	public boolean a = true;
}
