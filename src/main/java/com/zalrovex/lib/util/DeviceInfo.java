/*
 * Copies the device's ANDROID_ID and the package name into static fields; init needs
 * HualeActivity.instance to be set.
 */
package com.zalrovex.lib.util;

import android.provider.Settings;

import com.zalrovex.lib.HualeActivity;

public final class DeviceInfo {

		public static String id;

		/**
		 * Sets the device id (ANDROID_ID) and AppInfo.packageName.
		 */
		public static void init()
		{
			id = Settings.Secure.getString(HualeActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
			AppInfo.packageName = HualeActivity.instance.getPackageName();
		}
}
