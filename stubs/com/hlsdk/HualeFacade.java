// A stand-in for the Huale SDK: remote config from hlsdk-conf.json, ads logged, nothing ever paid.
package com.hlsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import com.hlsdk.ad.IAd;
import com.hlsdk.fee.IPaymentResult;
import com.hlsdk.free.IFreeResultListener;

public class HualeFacade {

	private static final String TAG = "HualeFacade";

	private static final HualeFacade instance = new HualeFacade();

	private Activity activity;

	private boolean started;

	private int paymentType;

	public static HualeFacade Instance() {
		return instance;
	}

	public void onCreate(Activity activity) {
		this.activity = activity;
		started = false;
		Log.i(TAG, "onCreate");
	}

	/** The JSON of the class path resource /hlsdk-conf.json, or null. */
	public JSONObject getConfObj() {
		try (InputStream in = HualeFacade.class.getResourceAsStream("/hlsdk-conf.json")) {
			return in == null ? null : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos) {
		Log.i(TAG, "showAd " + mode + " " + pos);
	}

	public void hideAd(IAd.AD_MODE mode) {
		Log.i(TAG, "hideAd " + mode);
	}

	public void setPaymentCallback(IPaymentResult callback) {
		Log.i(TAG, "setPaymentCallback");
	}

	/** 0 (unpaid) unless a test set another type. */
	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int type) {
		paymentType = type;
	}

	public boolean isMusicOn() {
		return true;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode);
		return false;
	}

	/** The first resume after onCreate tells the activity that the start is complete. */
	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
		if (!started) {
			started = true;
			final IFreeResultListener listener = (IFreeResultListener) activity;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onStartComplete(isMusicOn());
				}
			});
		}
	}

	public void onQuit() {
		Log.i(TAG, "onQuit");
		activity.finish();
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
