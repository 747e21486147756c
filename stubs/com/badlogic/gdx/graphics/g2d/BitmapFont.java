// Stand-in for libgdx's BitmapFont: the default font; text is drawn nowhere.
package com.badlogic.gdx.graphics.g2d;

public final class BitmapFont {
	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}
}
