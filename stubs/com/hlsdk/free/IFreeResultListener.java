// A stand-in for the Huale SDK's start and result listener.
package com.hlsdk.free;

public interface IFreeResultListener {

	void onResult(int statusCode);

	void onStartComplete(boolean musicOn);
}
