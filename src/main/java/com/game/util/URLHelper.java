/*
 * Opens a URL with an ACTION_VIEW intent started from the Context kept by init, so init must run
 * before openURL.
 */
package com.game.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class URLHelper {

	private static Context _context = null;

	public static void init(Context context) {
		_context = context;
	}

	public static void openURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		_context.startActivity(intent);
	}
}
