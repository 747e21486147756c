// Stand-in for libgdx's OrthographicCamera: a position (a), update a() and the combined matrix f.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public final class OrthographicCamera {
	public final Vector3 a = new Vector3();
	public final Matrix4 f = new Matrix4();
	public final float viewportWidth;
	public final float viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Maps the viewport around the position onto -1..1 in both axes. */
	public void a() {
		f.val[Matrix4.M00] = 2 / viewportWidth;
		f.val[Matrix4.M11] = 2 / viewportHeight;
		f.val[Matrix4.M03] = -a.x * 2 / viewportWidth;
		f.val[Matrix4.M13] = -a.y * 2 / viewportHeight;
	}
}
