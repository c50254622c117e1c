/*
 * Keeps the Context passed to init in a static field, replacing any Context stored before.
 */
package com.game.pop;

import android.content.Context;

public class ContextHelper {

	private static Context _context = null;

	public static void init(Context context) {
		_context = context;
	}
}
