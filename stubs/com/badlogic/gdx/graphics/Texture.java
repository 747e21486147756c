// Stand-in for libgdx's Texture: the size of the pixmap it was made from; nothing is uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public final class Texture implements Disposable {
	public enum TextureFilter { Linear }

	private final int width;
	private final int height;
	private boolean disposed;

	public Texture(Pixmap pixmap) {
		width = pixmap.getWidth();
		height = pixmap.getHeight();
	}

	public void setFilter(TextureFilter min, TextureFilter mag) {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void dispose() {
		disposed = true;
	}
}
