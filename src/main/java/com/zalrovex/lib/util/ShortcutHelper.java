/*
 * Sends a one-way broadcast asking a launcher to add a home-screen shortcut that opens a
 * configured URL; sendBroadcast reports nothing back, so the caller never learns whether a
 * launcher acted on it.
 */
package com.zalrovex.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalrovex.lib.AppConfig;

public final class ShortcutHelper {

		/**
		 * Asks the launcher for a home-screen shortcut named AppConfig.shortcutName that opens
		 * AppConfig.shortcutUrl.
		 */
		public static void create(Activity activity)
		{
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppConfig.shortcutName);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.shortcutUrl)));
			activity.sendBroadcast(shortcut);
		}
}
