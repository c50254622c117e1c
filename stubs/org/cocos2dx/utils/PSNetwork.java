/* Stand-in for the engine's PSNetwork helper: init keeps the context. */
package org.cocos2dx.utils;

import android.content.Context;

public class PSNetwork {

	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
