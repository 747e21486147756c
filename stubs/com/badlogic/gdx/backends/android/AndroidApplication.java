// Stand-in for libgdx's Android backend: drives the listener from the main looper and draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements Application {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private View view;
	private boolean created, resumed;
	private long lastFrame;
	private float delta;

	/**
	 * Frames are posted to the main looper every 16 ms here, whereas libgdx's Android backend
	 * renders on the GL thread of its surface view.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, 16);
		}
	};

	public View initializeForView(final ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new GLSurfaceView(this);
		Gdx.app = this;
		Gdx.graphics = new Graphics() {
			public int getWidth() {
				return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
			}

			public int getHeight() {
				return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
			}

			public float getDeltaTime() {
				return delta;
			}
		};
		Gdx.gl = new GL20() {
			public void glClearColor(float r, float g, float b, float a) {
			}

			public void glClear(int mask) {
			}

			public int glGetError() {
				return 0;
			}

			public void glEnable(int cap) {
			}

			public void glBlendFunc(int src, int dst) {
			}
		};
		// create and resize are likewise posted to the main looper rather than called on a GL
		// thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.create();
				listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				created = true;
				startFrames();
			}
		});
		return view;
	}

	private void startFrames() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		if (resumed)
			handler.postDelayed(frame, 16);
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (created) {
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onPause() {
		resumed = false;
		handler.removeCallbacks(frame);
		if (created)
			listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		if (created)
			listener.dispose();
		super.onDestroy();
	}
}
