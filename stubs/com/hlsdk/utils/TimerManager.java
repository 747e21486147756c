// A stand-in for the Huale SDK's timers: callbacks on the main looper.
package com.hlsdk.utils;

import android.app.Activity;
import android.os.Handler;

public final class TimerManager {

	private static Handler handler;

	private static short lastId;

	/** A new start: timers of an earlier activity are dropped. */
	public static void Init(Activity activity) {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		handler = new Handler(activity.getMainLooper());
	}

	/**
	 * Calls callback.onTimesUp(id, params, n) every intervalMs after delayMs, for n = 1..times.
	 */
	public static short addEventListener(final ITimerCallback callback, final int intervalMs, final int times, int delayMs, final Object params) {
		final short id = ++lastId;
		final Handler h = handler;
		h.postDelayed(new Runnable() {
			int n;

			public void run() {
				n++;
				callback.onTimesUp(id, params, n);
				if (n < times) {
					h.postDelayed(this, intervalMs);
				}
			}
		}, delayMs + intervalMs);
		return id;
	}
}
