// Stand-in for libgdx's Matrix4: a 4x4 matrix in column-major order, identity when made.
package com.badlogic.gdx.math;

public final class Matrix4 {
	public static final int M00 = 0, M11 = 5, M03 = 12, M13 = 13;
	public final float[] val = new float[16];

	public Matrix4() {
		val[0] = val[5] = val[10] = val[15] = 1;
	}
}
