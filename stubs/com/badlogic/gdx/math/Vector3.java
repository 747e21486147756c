// Stand-in for libgdx's Vector3: a point with a(x, y, z) to set it.
package com.badlogic.gdx.math;

public final class Vector3 {
	public float x, y, z;

	public Vector3 a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
