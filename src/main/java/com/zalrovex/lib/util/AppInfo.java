package com.zalrovex.lib.util;

/**
 * Set by DeviceInfo.init.
 */
public final class AppInfo {

		public static String packageName;
}
