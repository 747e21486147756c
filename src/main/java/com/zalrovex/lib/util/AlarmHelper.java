/*
 * Schedules and cancels one wake-up alarm that starts the app's activity class in a new task. set
 * and reset each build an equal PendingIntent (same activity, request code 0), so reset cancels
 * what set scheduled, and a second set replaces the first.
 */
package com.zalrovex.lib.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrovex.lib.HualeActivity;

/**
 * The reminder alarm: at the bundle's "time" (ms since the epoch) it opens the app.
 */
public final class AlarmHelper {

		public static void set(Bundle data)
		{
			alarmManager().set(AlarmManager.RTC_WAKEUP, data.getLong("time"), openApp());
		}

		public static void reset()
		{
			alarmManager().cancel(openApp());
		}

		private static AlarmManager alarmManager()
		{
			return (AlarmManager) HualeActivity.instance.getSystemService(Context.ALARM_SERVICE);
		}

		private static PendingIntent openApp()
		{
			Intent intent = new Intent(HualeActivity.instance, HualeActivity.instance.getClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return PendingIntent.getActivity(HualeActivity.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		}
}
