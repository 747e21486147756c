// Stand-in for libgdx's Texture: made from a pixmap; nothing is uploaded, as nothing is drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public final class Texture implements Disposable {
	public enum TextureFilter { Linear }

	public Texture(Pixmap pixmap) {
	}

	public void setFilter(TextureFilter min, TextureFilter mag) {
	}

	@Override
	public void dispose() {
	}
}
