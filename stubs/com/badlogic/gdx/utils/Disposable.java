// Stand-in for libgdx's Disposable.
package com.badlogic.gdx.utils;

public interface Disposable {
	void dispose();
}
