// A stand-in for the Huale SDK's timer callback.
package com.hlsdk.utils;

public interface ITimerCallback {

	void onTimesUp(short id, Object params, int repeatedTimes);
}
