/*
 * Main game activity hosting the cocos2d-x GL view, plus static entry points that the Lua and
 * native layers call through activity_instance. onCreate must run first: it stores the instance,
 * starts the payment SDK and fills the price table, clears saved SDK load info, initializes the
 * helper classes and hides the system bars. Purchases start in purchaseItem, which looks up a
 * PropItem by item id and hands its pay code to MsMatrix on the UI thread; MSIAPListener then
 * reports the stored item id back to native code on the GL thread. The audio toggles either write
 * preferences or call Lua global functions, depending on whether a Lua handler id has been
 * registered.
 */
package com.game.pop;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.game.util.LogUtil;
import com.game.util.URLHelper;
import com.sdk.MsMatrix;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.PushAgent;
import com.utils.secure.SecureString;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class Bubble extends Cocos2dxActivity {

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private static final int RC_REQUEST = 10002;

	private static final String SOUND_STATUS_KEY = "sound";
	private static final String MUSIC_STATUS_KEY = "music";

	/**
	 * Registered Lua handler ids. A value of 0 or below means none is set, and the audio setters
	 * then only store the choice in preferences.
	 */
	private static int luaMusicHandler = 0;
	private static int luaSoundHandler = 0;
	private static boolean showPrice = false;

	/**
	 * Assigned in onCreate. Every static getter and runner below dereferences it, so calling them
	 * before the activity exists throws NullPointerException.
	 */
	public static Bubble activity_instance = null;
	private static MSIAPListener msPay;

	public static String DEPLOY_PLATFORM;
	public static final String DEPLOY_PLATFORM_DEFAULT = "default";
	public static final String DEPLOY_PLATFORM_YINGYONGHUI = "yingyonghui";
	public static final String DEPLOY_PLATFORM_360 = "360";
	public static final String DEPLOY_PLATFORM_CMCC_MM = "cmcc_mm";
	public static final String DEPLOY_PLATFORM_CMCC_JIDI = "cmcc_jidi";
	public static final String DEPLOY_PLATFORM_TELECOM_AIYOUXI = "telecom_aiyouxi";
	/**
	 * Must equal the number of entries setBillNo fills, because getItemById scans exactly this
	 * many slots and calls a method on each one.
	 */
	private static int mItemCnt =13;
	public static PropItem[] propItems = new PropItem[mItemCnt];
	/**
	 * Stored by purchaseItem because payResult receives no arguments and still has to tell native
	 * code which item finished.
	 */
	public static String mitemId;
	public static PropItem curPropItem;
	public native void nativeBuyItemFinished(String itemId);

	/**
	 * Returns the default constant whatever DEPLOY_PLATFORM holds.
	 */
	public static String getDeployPlatform() {
		return DEPLOY_PLATFORM_DEFAULT;
	}

	public static String getAppVersion() {
		return activity_instance.getString(R.string.about_app_version);
	}

	public static String getAppName() {
		return activity_instance.getString(R.string.app_name);
	}
	
	public static String getMoreUrl() {
		return activity_instance.getString(R.string.more_game_url);
	}
	public static void showMoreGames(){
		
		 URLHelper.openURL(getMoreUrl());
	}

	public static String getAppType() {
		return activity_instance.getString(R.string.about_app_type);
	}
	
	public static String getAboutCompanyName() {
		return activity_instance.getString(R.string.about_company_name);
	}

	public static String getAboutCompanyPhone() {
		return activity_instance.getString(R.string.about_company_phone);
	}

	public static String getAboutCompanyDisclaimer() {
		return activity_instance.getString(R.string.about_company_disclaimer);
	}

	public static String getCustomerServicePhone() {
		return activity_instance.getString(R.string.customer_service_phone);
	}

	public static String getCustomerServiceTime() {
		return activity_instance.getString(R.string.customer_service_time);
	}

	public static String getCustomerServiceMail() {
		return activity_instance.getString(R.string.customer_service_mail);
	}

	/**
	 * Calls the Lua notification handler with an empty item id before killing the process. Both
	 * steps are queued on the GL thread, and the kill is queued second, after the handler call.
	 */
	public static void quitGame() {
		NotificationHelper.addNotificationAuto("");
		activity_instance.runOnGLThread(new Runnable() {
			public void run() {
				quitGameImp();
			}
		});
	}

	public static void quitGameImp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void loginDeployPlatform() {
		System.out.println("loginDeployPlatform");
	}

	public static void setLuaMusicHandler(final int handler) {
		luaMusicHandler = handler;
	}

	public static void setLuaSoundHandler(final int handler) {
		luaSoundHandler = handler;
	}

	/**
	 * The work is posted to the GL thread, where the Lua bridge is called. With no handler
	 * registered, the flag is only saved under the music key. Otherwise true becomes "1" and false
	 * becomes "0" for the Lua global function.
	 */
	public static void setBackgroudMusic(final boolean on) {
		activity_instance.runOnGLThread(new Runnable() {
			public void run() {
				if (luaMusicHandler <= 0) {
					PreferencesHelper.setBoolForKey(MUSIC_STATUS_KEY, on);
					return;
				}
				String param;
				if (on) {
					param = "1";
				} else {
					param = "0";
				}
				LogUtil.i("Bubble", "setBackgroudMusic=" + param);
				Cocos2dxLuaJavaBridge
						.callLuaGlobalFunctionWithString(
								"AudioUtil_Java_Lua_Helper_enableMusic", param);
			}
		});
	}

	/**
	 * Same scheme as setBackgroudMusic, using the sound key and the enableSound Lua function.
	 */
	public static void setSoundEffect(final boolean on) {
		activity_instance.runOnGLThread(new Runnable() {
			public void run() {
				if (luaSoundHandler <= 0) {
					PreferencesHelper.setBoolForKey(SOUND_STATUS_KEY, on);
					return;
				}
				String param;
				if (on) {
					param = "1";
				} else {
					param = "0";
				}
				LogUtil.i("Bubble", "setSoundEffect=" + param);
				Cocos2dxLuaJavaBridge
						.callLuaGlobalFunctionWithString(
								"AudioUtil_Java_Lua_Helper_enableSound", param);
			}
		});
	}

	public static boolean isNotificationEnabled() {
		return true;
	}


	public static boolean isShowPriceEnabled() {
		return showPrice;
	}

	public static void showPriceEnabled(final boolean on) {
		showPrice = on;
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 音量大小默认为媒体流
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC); 
		ContextHelper.init(this);
		
		// Must be assigned before MsMatrix.init and before any static helper is used, since they
		// all reach the activity through this field.
		activity_instance = this;
		
		MsMatrix.init(activity_instance, APPID, APPKEY);
		msPay = new MSIAPListener();
		// Fills propItems before any purchase can look an item up.
		setBillNo();
		
		Log.v("UM", "init");
		
		SharedPreferences spf = getSharedPreferences("sdk_load_info",
				MODE_PRIVATE);
		SharedPreferences.Editor spf_editor = spf.edit();
		// Wipes the whole sdk_load_info preferences file on every launch.
		spf_editor.clear();
		spf_editor.commit();

		PSNetwork.init(this);
		PSNative.init(this);
		DeviceHelper.init(this);
		SecureString.init(this);
		// Must be initialized before the audio setters fall back to storing flags, and before any
		// other code reads those flags.
		PreferencesHelper.init(this);
		URLHelper.init(this);
		// 关闭debug模式
		UMGameAgent.setDebugMode(false);
		// 发送日志
		UMHelper.init(this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		mPushAgent.enable();
		// Notification
		NotificationHelper.init(this);
		// hide status bar
		hideSystemUI();
	}

	/**
	 * Hides the system bars.
	 */
	@SuppressLint("NewApi")
	private void hideSystemUI()
	{
		// Flags are applied in API-level order. From API 14 the bars are only dimmed; from API 19
		// the second call overwrites that with sticky immersive fullscreen.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// for new api versions.

			// Dim the system bars.
			getGLSurfaceView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
		{
			// Set the IMMERSIVE flag.
			getGLSurfaceView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) 
		{
			getGLSurfaceView().setOnSystemUiVisibilityChangeListener(
					new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// Only on API 19 exactly: when neither the hide-navigation bit nor the
							// immersive-sticky bit remains set, a re-hide is scheduled for 1000 ms
							// later. Removing the pending callback first keeps rapid changes from
							// stacking several re-hides.
							if ((visibility & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) == 0) {
								final int hideSystemUiTime = 1000;
								hideSystemUiHandler.removeCallbacks(hideSystemUiCallback);
								hideSystemUiHandler.postDelayed(hideSystemUiCallback, hideSystemUiTime);
							}	
						}
					});
		}
	}
	
	/**
	 * Created while the activity is being constructed, so it posts to that thread's looper, where
	 * view calls are allowed.
	 */
	Handler hideSystemUiHandler = new Handler();
	private final Runnable hideSystemUiCallback = new Runnable() {
		@Override
		public void run() {
			hideSystemUI();
		}
	};
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Each time focus comes back, the bars are hidden again.
		if (hasFocus)
		{
			hideSystemUI();
		}
	}
	// 设置计费点
	private static void setBillNo() {
		
		// Each entry maps a game item id to an SDK pay code and a price. crystal11 uses Ms012 and
		// crystal12 uses Ms011.
		propItems[0] = new PropItem("crystal1", "Ms001", 200);
		propItems[1] = new PropItem("crystal2", "Ms002", 400);
		propItems[2] = new PropItem("crystal3", "Ms003", 800);

		propItems[3] = new PropItem("crystal4", "Ms004", 1200);
		propItems[4] = new PropItem("crystal5", "Ms005", 400);
		propItems[5] = new PropItem("crystal6", "Ms006", 500);

		propItems[6] = new PropItem("crystal7", "Ms007", 1900);
		propItems[7] = new PropItem("crystal8", "Ms008", 1500);

		propItems[8] = new PropItem("crystal9", "Ms009",  800);
		propItems[9] = new PropItem("crystal10", "Ms010", 200);

		propItems[10] = new PropItem("crystal11", "Ms012", 2400);
		propItems[11] = new PropItem("crystal12", "Ms011", 2900);
		
		propItems[12] = new PropItem("crystal13", "Ms013",  10);
	}



	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, passing the application context rather than the activity.
		CrashDumpUploader.getInstance().checkAndUpload(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		UMGameAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Arguments are red, green, blue, alpha, depth and stencil bits: 5/6/5 colour, no alpha, a
		// 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	/**
	 * Reads the UMENG_CHANNEL value from the application's manifest meta-data. Returns an empty
	 * string when the key is absent or the package lookup fails.
	 */
	static String getDeployChannel() {
		String channelId = "";
		try {
			ApplicationInfo ai = activity_instance.getPackageManager()
					.getApplicationInfo(activity_instance.getPackageName(),
							PackageManager.GET_META_DATA);
			Object obj = ai.metaData.get("UMENG_CHANNEL");
			if (obj != null) {
				channelId = (String) obj;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelId;
	}
	static {
		// Runs when the class loads, so the native library is present before nativeBuyItemFinished
		// or the engine is called.
		System.loadLibrary("game");
	}
	/**
	 * An unknown id only logs and overwrites mitemId, and no payment starts. For example,
	 * "crystal3" finds the third entry and starts payment with pay code Ms003.
	 */
	public static void purchaseItem(String itemId) {
		Log.v("bubble","bubble purchaseItem id: "+itemId);
		mitemId = itemId;
		curPropItem = getItemById(itemId);
		if (curPropItem != null) {
			activity_instance.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					MsMatrix.MSPay(curPropItem.getPayCode(), msPay);
				}

			});
		}
		
	}
	/**
	 * Linear scan by item id that returns null when nothing matches. A null itemId also returns
	 * null, since equals(null) is false.
	 */
	public static PropItem getItemById(String itemId) {
		for (int i = 0; i < mItemCnt; ++i) {
			if (propItems[i].getItemId().equals(itemId))
				return propItems[i];
		}
		return null;
	}
	/**
	 * payResult carries no outcome, so every call reports mitemId to native code as finished. The
	 * report is moved to the GL thread, where native game code runs.
	 */
	public class MSIAPListener implements MsMatrix.MSPayListener{
		 public void payResult()
		  {
			 activity_instance.runOnGLThread(new Runnable() {
					public void run() {
						activity_instance.nativeBuyItemFinished(mitemId);
					}
				});
	      }
	}
}
