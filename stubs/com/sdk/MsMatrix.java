/*
 * Stand-in for the billing SDK: no payment can be made here, so MSPay answers
 * unpaid unless a test's own call to setPaid has set it paid.
 */
package com.sdk;

import android.content.Context;
import android.util.Log;

public class MsMatrix {

	private static final String TAG = "MsMatrix";

	public interface MSPayListener {
		void payResult();
	}

	private static String sAppId;
	private static String sAppKey;
	private static boolean sPaid = false;

	public static void init(Context context, String appId, String appKey) {
		sAppId = appId;
		sAppKey = appKey;
		Log.i(TAG, "init " + appId);
	}

	public static void MSPay(String payCode, MSPayListener listener) {
		Log.i(TAG, "MSPay " + payCode + (sPaid ? " paid" : " unpaid"));
		if (sPaid) {
			listener.payResult();
		}
	}

	// For tests only.
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}
}
