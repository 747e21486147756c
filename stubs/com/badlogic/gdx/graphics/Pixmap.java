// Stand-in for libgdx's Pixmap: takes a PNG image's bytes; a file of another kind is refused.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public final class Pixmap implements Disposable {
	public Pixmap(byte[] data, int offset, int length) {
		if (length < 8 || data[offset + 1] != 'P' || data[offset + 2] != 'N' || data[offset + 3] != 'G')
			throw new IllegalArgumentException("not a PNG image");
	}

	@Override
	public void dispose() {
	}
}
