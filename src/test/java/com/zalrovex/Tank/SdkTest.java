/*
 * Checks what the game passes to the SDK, read back from messages logged under the HualeFacade
 * tag. It also checks what the activity's sdkState handler does with messages 1, 6, 8, 9 and 10
 * once the main looper has run them.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import android.content.Intent;

import com.hlsdk.HualeFacade;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.util.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class SdkTest extends GameTestBase {
	/**
	 * Ends each message with a newline so that ordered call sequences can be matched with contains
	 * and endsWith.
	 */
	private static String sdkLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HualeFacade"))
			log.append(item.msg).append('\n');
		return log.toString();
	}

	private void activityResult(int requestCode) {
		ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, requestCode),
				ClassParameter.from(int.class, 0), ClassParameter.from(Intent.class, null));
	}

	@Test
	public void theSdkGetsAdsPaymentResultsAndTheLifecycle() throws Exception {
		waitForm(4);
		assertTrue(sdkLog().contains("setPaymentCallback"));
		// The main form leaves the banner hidden and then shown at the right top, and starting a
		// level leaves it hidden.
		assertTrue(sdkLog().endsWith("hideAd BANNER\nshowAd BANNER RIGHT_TOP\n"));
		startLevel(1);
		assertTrue(sdkLog().endsWith("hideAd BANNER\n"));
		activityResult(7);
		// With flag 32 cleared, the result for request 8 must not reach the SDK, while 7, sent
		// with the flag set, does; the flag is set again below.
		GameRuntime.clearFlag(32);
		activityResult(8);
		assertTrue(sdkLog().contains("onActivityResult 7") && !sdkLog().contains("onActivityResult 8"));
		GameRuntime.setFlag(32);
		ShadowLog.clear();
		// The SDK object is a static singleton, so the payment type set for this relaunch is put
		// back to 0 afterwards; the sound turned off before relaunch must be on again after it.
		HualeFacade.Instance().setPaymentType(2);
		AudioManager.setSoundOn(false);
		relaunch();
		HualeFacade.Instance().setPaymentType(0);
		assertTrue(AudioManager.soundEnabled);
		// The old activity logs pause twice before stop and destroy, and the new one logs
		// onCreate, the callback, onStart and onResume in that order.
		assertTrue(sdkLog().contains("onPause\nonPause\nonStop\nonDestroy\n"));
		assertTrue(sdkLog().contains("onCreate\nsetPaymentCallback\nonStart\nonResume\n"));
	}

	@Test
	public void messagesSetAlarmsToastsAndProgress() {
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Message 1 carries a Bundle whose time must become the alarm's trigger time.
		Message alarm = Message.obtain(activity.sdkState, 1);
		Bundle when = new Bundle();
		when.putLong("time", 123456789L);
		alarm.setData(when);
		alarm.sendToTarget();
		Message.obtain(activity.sdkState, 6, 0, 0, "hello").sendToTarget();
		Message.obtain(activity.sdkState, 8, new String[] { "Wait", "Loading" }).sendToTarget();
		advance(16);
		assertEquals(123456789L, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// After messages 9 and 10, the progress dialog must be closed and no alarm must be left.
		Message.obtain(activity.sdkState, 9).sendToTarget();
		Message.obtain(activity.sdkState, 10).sendToTarget();
		advance(16);
		assertFalse(progress.isShowing());
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
	}
}
