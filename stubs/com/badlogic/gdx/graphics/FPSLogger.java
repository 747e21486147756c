// Stand-in for libgdx's FPSLogger: log() counts a frame and logs the rate once a second.
package com.badlogic.gdx.graphics;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;

public final class FPSLogger {
	private long start = SystemClock.uptimeMillis();
	private int frames;

	public void log() {
		frames++;
		long now = SystemClock.uptimeMillis();
		if (now - start >= 1000) {
			Gdx.app.log("FPSLogger", "fps: " + frames);
			frames = 0;
			start = now;
		}
	}
}
