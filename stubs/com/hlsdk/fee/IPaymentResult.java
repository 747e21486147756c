// A stand-in for the Huale SDK's payment result callback.
package com.hlsdk.fee;

public interface IPaymentResult {

	void onSuccess(int requestId, Object[] packet);

	void onFailure(int requestId, Object[] packet);

	void onCancel(int requestId, Object[] packet);

	void onTimesOut(int requestId, Object[] packet);
}
