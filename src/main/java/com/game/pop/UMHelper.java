/*
 * Thin bridge from game code to the Umeng game analytics agent. It converts string arguments into
 * the numeric types the agent expects and logs each call. init must run first, because onEvent and
 * onCalcEvent pass the stored context.
 */
package com.game.pop;

import android.app.Activity;
import android.content.Context;

import com.game.util.LogUtil;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMHelper {
	private static Context activity_instance;
	
	public static void init(Activity context){
		// 关闭调试模式
		UMGameAgent.setDebugMode(false);
		// 初始化
		UMGameAgent.init(context);
		activity_instance = context;
	}
	/**
	 * 统计关卡
	 * @param level
	 */
	public static void startLevel(String level) {
		LogUtil.i("UM", "startLevel " + level);
		UMGameAgent.startLevel(level);
	}

	public static void failLevel(String level) {
		LogUtil.i("UM", "failLevel " + level);
		UMGameAgent.failLevel(level);
	}

	public static void finishLevel(String level) {
		LogUtil.i("UM", "finishLevel " + level);
		UMGameAgent.finishLevel(level);
	}

	public static void pay(String itemId, String priceStr) {
		double coin = Double.parseDouble(priceStr);
		LogUtil.i("UM", "pay " + itemId + " " + priceStr);
		// The parsed price is sent as the money amount, and the remaining arguments are fixed at
		// 1, 100 and 1. A non-numeric priceStr throws NumberFormatException to the caller.
		UMGameAgent.pay(coin, itemId, 1, 100, 1);
	}

	public static void buy(String item, String numberStr,
			String priceStr) {
		// Non-numeric strings throw NumberFormatException to the caller, before anything is logged
		// or sent.
		int amount = Integer.parseInt(numberStr);
		double price = Double.parseDouble(priceStr);
		LogUtil.i("UM", "buy " + item + " " + amount + " " + price);
		UMGameAgent.buy(item, amount, price);
	}

	public static void use(String item, String numberStr,
			String priceStr) {
		int amount = Integer.parseInt(numberStr);
		double price = Double.parseDouble(priceStr);
		LogUtil.i("UM", "use " + item + " " + amount + " " + price);
		UMGameAgent.use(item, amount, price);
	}

	
	public static void onEvent(String eventId, String label) {
		LogUtil.i("UM", "onEvent");
		// An empty label sends the event without a label. A null label is not equal to "", so it
		// goes down the labelled path.
		if ("".equals(label)) {
			LogUtil.i("UM", "label null");
			UMGameAgent.onEvent(activity_instance, eventId);
		} else {
			LogUtil.i("UM", "event " + eventId + " " + label);
			UMGameAgent.onEvent(activity_instance, eventId, label);
		}
	}

	public static void onCalcEvent(String eventId, String mapStr,
			String valueStr) {
		LogUtil.i("UM", "onCalcEvent=" + eventId + ", " + mapStr
				+ ", " + valueStr);
		try {
			// mapStr holds comma-separated key:value pairs. For example, "lvl:3,mode" becomes
			// {lvl=3, mode=}, and __ct__ is then set to valueStr. Any failure is logged and not
			// rethrown.
			String[] entryStrArray = mapStr.split(",");
			if (entryStrArray != null) {
				HashMap<String, String> eventMap = new HashMap<String, String>();
				for (int i = 0; i < entryStrArray.length; i++) {
					String[] pair = entryStrArray[i].split(":");
					// Entries with an empty key, such as those produced by an empty mapStr or a
					// leading comma, are skipped. Fields after the second colon are dropped, so
					// "a:b:c" stores a=b.
					if (pair != null && !"".equals(pair[0])) {
						eventMap.put(pair[0], pair.length > 1 ? pair[1] : "");
					}
				}
				eventMap.put("__ct__", valueStr);
				UMGameAgent.onEvent(activity_instance, eventId, eventMap);
			} else
				return;
		} catch (Throwable e) {
			LogUtil.e("UM", "onCalcEvent", e);
		}
	}

}
