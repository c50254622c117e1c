/*
 * Writes boolean settings to the shared preference file named below, so they are stored alongside
 * the game's own settings. init must run first, because setBoolForKey uses the field that init
 * sets.
 */
package com.game.pop;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

	// the engine's UserDefault file, where the game reads its settings
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";

	private static SharedPreferences _preferences = null;

	public static void init(Context context) {
		_preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void setBoolForKey(String key, boolean value) {
		// commit writes synchronously, so the value is on disk when this returns.
		_preferences.edit().putBoolean(key, value).commit();
	}
}
