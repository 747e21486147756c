// Stand-in for libgdx's Pixmap: keeps a PNG's bytes and reads its size from the PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public final class Pixmap implements Disposable {
	private final int width;
	private final int height;

	public Pixmap(byte[] data, int offset, int length) {
		if (length < 24 || data[offset + 1] != 'P' || data[offset + 2] != 'N' || data[offset + 3] != 'G')
			throw new IllegalArgumentException("not a PNG image");
		width = readInt(data, offset + 16);
		height = readInt(data, offset + 20);
	}

	private static int readInt(byte[] b, int at) {
		return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public void dispose() {
	}
}
