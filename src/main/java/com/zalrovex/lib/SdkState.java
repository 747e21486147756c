package com.zalrovex.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-looper handler: posted runnables run on the UI thread, messages go to
 * HualeActivity.dispatchMessage.
 */
public class SdkState extends Handler {

		public SdkState()
		{
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg)
		{
			HualeActivity.instance.dispatchMessage(msg);
		}
}
