/*
 * Holds the Android activity it is given; the AdManager interface declares no methods.
 */
package com.zalrovex.lib;

import android.app.Activity;

import com.zalrovex.lib.ads.AdManager;

public class AndroidAdManager implements AdManager {

		private final Activity activity;

		public AndroidAdManager(Activity activity)
		{
			this.activity = activity;
		}
}
