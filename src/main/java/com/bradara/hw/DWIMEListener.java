/*
 * Passes calls on to one optional Listener: onCloudError forwards whenever a listener is set,
 * onCloudRequestBegin and onCloudRelease do nothing, and onPYCloudCand forwards only results for
 * the decoder's current input.
 */
package com.bradara.hw;

import android.util.Log;

public class DWIMEListener {

	private final String TAG = "DWIMEListener";

	private Listener mListener = null;

	public interface Listener {
		public void onCloudError();

		public void onPYCloudCand(String CandString, String Initial, String Abbr);
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	public void onCloudError() {
		if (mListener != null) {
			mListener.onCloudError();
		}
	}

	public void onCloudRequestBegin() {
	}

	public void onCloudRelease() {

	}

	/**
	 * Arguments pass by position, so InputString lands in the Listener parameter named CandString
	 * and Input lands in Abbr.
	 */
	public void onPYCloudCand(String InputString, String CandString, String Input) {
		Log.d(TAG, InputString + ", " + CandString + ", " + Input);

		// Only forward results that still match the current input
		if (IMDecoderService.hasKeyInput() && InputString != null
			&& InputString.equals(IMDecoderService.getInputString())) {
			if (mListener != null) {
				mListener.onPYCloudCand(InputString, CandString, Input);
			}
		}
	}

}
