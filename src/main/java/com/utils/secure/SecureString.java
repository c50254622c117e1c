/*
 * Keeps the Context passed to init in a static field, replacing any Context stored before.
 */
package com.utils.secure;

import android.content.Context;

public class SecureString {

	private static Context _context = null;

	public static void init(Context context) {
		_context = context;
	}
}
