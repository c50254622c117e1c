/* Stand-in for the cocos2d-x engine's Lua bridge: there is no Lua VM here, so each call is logged and returns 0. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, "callLuaGlobalFunctionWithString " + luaFunctionName + " " + value);
		return 0;
	}

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "callLuaFunctionWithString " + luaFunctionId + " \"" + value + "\"");
		return 0;
	}

	public static int retainLuaFunction(int luaFunctionId) {
		Log.i(TAG, "retainLuaFunction " + luaFunctionId);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "releaseLuaFunction " + luaFunctionId);
		return 0;
	}
}
