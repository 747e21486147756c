package com.zalrovex.Tank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.form.FormManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.IdentityHashMap;

/**
 * The start command (left out of the test run): builds AppActivity, runs the main looper together
 * with real time for -Dseconds (10 by default) and prints each form as it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws InterruptedException {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		Robolectric.buildActivity(AppActivity.class).setup();
		IdentityHashMap<Form, Boolean> seen = new IdentityHashMap<Form, Boolean>();
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 10);
		while (System.currentTimeMillis() < end) {
			Form form = FormManager.currentForm();
			if (form != null && seen.put(form, true) == null)
				System.out.println("form shown: " + form.name + " (id " + form.id + ")");
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}
}
