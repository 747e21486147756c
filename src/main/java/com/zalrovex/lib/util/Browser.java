/*
 * Hands a URL to the system as an ACTION_VIEW intent started from the running activity.
 */
package com.zalrovex.lib.util;

import android.content.Intent;
import android.net.Uri;

import com.zalrovex.lib.HualeActivity;

public final class Browser {

		public static void open(String url)
		{
			HualeActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
}
