// Stand-in for libgdx's OrthographicCamera: a position, update() and the combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public final class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public final float viewportWidth;
	public final float viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Maps the viewport around the position onto -1..1 in both axes. */
	public void update() {
		combined.val[Matrix4.M00] = 2 / viewportWidth;
		combined.val[Matrix4.M11] = 2 / viewportHeight;
		combined.val[Matrix4.M03] = -position.x * 2 / viewportWidth;
		combined.val[Matrix4.M13] = -position.y * 2 / viewportHeight;
	}
}
