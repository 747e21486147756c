// Stand-in for libgdx's sprite batch: a() begin, c() end, e() flush; draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public final class j {
	private final Matrix4 transform = new Matrix4();
	private Matrix4 projection = new Matrix4();
	private int blendDst;
	private boolean drawing;

	public void a() {
		if (drawing)
			throw new IllegalStateException("end must be called before begin");
		drawing = true;
	}

	public void c() {
		if (!drawing)
			throw new IllegalStateException("begin must be called before end");
		drawing = false;
	}

	public void e() {
	}

	public Matrix4 f() {
		return transform;
	}

	public void a(Matrix4 projection) {
		this.projection = projection;
	}

	public void a(int blendDst) {
		this.blendDst = blendDst;
	}

	/** Draws the texture's region at x, y with the given size, scale, rotation and alpha. */
	public void a(Texture texture, float x, float y, float width, float height, int srcX, int srcY,
			float scaleX, float scaleY, float rotation, float alpha) {
		if (!drawing)
			throw new IllegalStateException("begin must be called before draw");
	}
}
