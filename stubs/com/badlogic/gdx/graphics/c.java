// Stand-in for libgdx's per-frame logger: a() counts a frame and logs the rate once a second.
package com.badlogic.gdx.graphics;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;

public final class c {
	private long start = SystemClock.uptimeMillis();
	private int frames;

	public void a() {
		frames++;
		long now = SystemClock.uptimeMillis();
		if (now - start >= 1000) {
			Gdx.app.b("FPSLogger", "fps: " + frames);
			frames = 0;
			start = now;
		}
	}
}
