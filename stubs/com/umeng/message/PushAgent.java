/* Stand-in for the push service's agent: each call is logged. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

	private static final String TAG = "PushAgent";
	private static PushAgent sInstance;

	private PushAgent() {
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PushAgent();
		}
		return sInstance;
	}

	public void onAppStart() {
		Log.i(TAG, "onAppStart");
	}

	/**
	 * Only logs; the real agent registers for pushes.
	 */
	public void enable() {
		Log.i(TAG, "enable");
	}
}
