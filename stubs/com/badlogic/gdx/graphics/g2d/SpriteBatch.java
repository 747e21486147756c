// Stand-in for libgdx's SpriteBatch: draw calls draw nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public final class SpriteBatch {
	private final Matrix4 transform = new Matrix4();
	private Matrix4 projection = new Matrix4();
	private int blendDst;
	private boolean drawing;

	public void begin() {
		if (drawing)
			throw new IllegalStateException("end must be called before begin");
		drawing = true;
	}

	public void end() {
		if (!drawing)
			throw new IllegalStateException("begin must be called before end");
		drawing = false;
	}

	public void flush() {
	}

	public Matrix4 getTransformMatrix() {
		return transform;
	}

	public void setProjectionMatrix(Matrix4 projection) {
		this.projection = projection;
	}

	public void setBlendDst(int blendDst) {
		this.blendDst = blendDst;
	}

	/** Draws the texture's region at x, y with the given size, scale, rotation and alpha. */
	public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY,
			float scaleX, float scaleY, float rotation, float alpha) {
		if (!drawing)
			throw new IllegalStateException("begin must be called before draw");
	}
}
