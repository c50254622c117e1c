/* Stand-in for the analytics service's game agent: each call is logged with its values. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UMGameAgent {

	private static final String TAG = "UMGameAgent";

	private static void log(String call) {
		Log.i(TAG, call);
	}

	public static void setDebugMode(boolean debug) {
		log("setDebugMode " + debug);
	}

	public static void init(Context context) {
		log("init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		log("onResume");
	}

	public static void onPause(Context context) {
		log("onPause");
	}

	public static void startLevel(String level) {
		log("startLevel " + level);
	}

	public static void failLevel(String level) {
		log("failLevel " + level);
	}

	public static void finishLevel(String level) {
		log("finishLevel " + level);
	}

	/**
	 * Nothing is recorded or sent in this stub, unlike the analytics agent, which records the
	 * payment for its reports.
	 */
	public static void pay(double money, String item, int number, double price, int source) {
		log("pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void buy(String item, int number, double price) {
		log("buy " + item + " " + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		log("use " + item + " " + number + " " + price);
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		log("onEvent " + eventId + " " + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		log("onEvent " + eventId + " " + map);
	}
}
