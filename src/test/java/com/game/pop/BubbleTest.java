/*
 * Robolectric tests of Bubble's static API, each run on a newly launched activity. They cover the
 * layout and immersive flags, values read from string resources, the more-games link, the music
 * and sound switches, the price and notification flags, and purchases through MsMatrix. Results
 * are read back from shared preferences, from the intents recorded on the activity's shadow and
 * from log lines, which logs gathers for each tag. Static state, namely the Lua handlers,
 * MsMatrix's paid flag and System.err, is reset in finally blocks so it cannot leak into later
 * tests.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.MsMatrix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest {

	private Bubble bubble;

	@Before
	public void launch() {
		// setup runs create, start, postCreate, resume and visible, so every test sees a fully
		// started activity.
		bubble = Robolectric.buildActivity(Bubble.class).setup().get();
	}

	@Test
	public void launchShowsTheGameFullScreenWithItsItems() {
		ViewGroup screen = bubble.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView glView = bubble.getGLSurfaceView();
		// Cocos2dxActivity's onCreate makes the view from onCreateView the content view, so that
		// view is the content frame's first child.
		assertSame(glView, screen.getChildAt(0));
		for (PropItem item : Bubble.propItems) {
			assertNotNull(item);
		}
		assertEquals(13, Bubble.propItems.length);
		// All three bits must be set; masking with them ignores any other visibility flags the
		// activity adds.
		int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		assertEquals(hidden, glView.getSystemUiVisibility() & hidden);
	}

	/**
	 * Joins the messages logged under one tag, oldest first and one per line, and gives an empty
	 * string if none were logged. Robolectric resets ShadowLog between tests, so only the current
	 * test's lines appear.
	 */
	static String logs(String tag) {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void aboutAndServiceInfoComeFromTheStrings() {
		assertEquals("Pop", Bubble.getAppName());
		assertEquals("1.0", Bubble.getAppVersion());
		assertEquals("Casual", Bubble.getAppType());
		assertEquals("Pop Games", Bubble.getAboutCompanyName());
		assertEquals("000-0000000", Bubble.getAboutCompanyPhone());
		assertEquals("This game is provided as it is.", Bubble.getAboutCompanyDisclaimer());
		assertEquals("000-0000001", Bubble.getCustomerServicePhone());
		assertEquals("9:00-18:00", Bubble.getCustomerServiceTime());
		assertEquals("service@localhost", Bubble.getCustomerServiceMail());
		assertEquals("http://localhost/more", Bubble.getMoreUrl());
		assertEquals("default", Bubble.getDeployPlatform());
	}

	@Test
	public void showMoreGamesOpensTheMoreGamesPage() {
		// The intent is only recorded on the activity's shadow, so the test reads back its action
		// and URL without opening anything.
		Bubble.showMoreGames();
		Intent intent = shadowOf(bubble).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/more", intent.getDataString());
	}

	@Test
	public void musicAndSoundSwitchesAreStoredWithoutALuaHandler() {
		// No Lua handler is registered here, so both values go to the preference file under the
		// keys music and sound.
		Bubble.setBackgroudMusic(false);
		Bubble.setSoundEffect(true);
		SharedPreferences preferences = bubble.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
		// Each default is the opposite of the value set, so a missing key fails the test.
		assertFalse(preferences.getBoolean("music", true));
		assertTrue(preferences.getBoolean("sound", false));
	}

	@Test
	public void musicAndSoundSwitchesReachTheLuaHandlers() {
		// Non-zero ids register the handlers; setting 0 in the finally block clears them, so later
		// tests take the preferences path again.
		Bubble.setLuaMusicHandler(1);
		Bubble.setLuaSoundHandler(2);
		try {
			Bubble.setBackgroudMusic(false);
			Bubble.setSoundEffect(true);
		} finally {
			Bubble.setLuaMusicHandler(0);
			Bubble.setLuaSoundHandler(0);
		}
		// With handlers set, false and true reach Lua as 0 and 1 through
		// callLuaGlobalFunctionWithString, and the check below shows nothing is stored.
		assertEquals("callLuaGlobalFunctionWithString AudioUtil_Java_Lua_Helper_enableMusic 0\n"
				+ "callLuaGlobalFunctionWithString AudioUtil_Java_Lua_Helper_enableSound 1\n",
				logs("Cocos2dxLuaJavaBridge"));
		assertTrue(bubble.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void flags() {
		// Sets the show-price flag each way and reads it back; notifications are expected to be on
		// by default.
		Bubble.showPriceEnabled(true);
		assertTrue(Bubble.isShowPriceEnabled());
		Bubble.showPriceEnabled(false);
		assertFalse(Bubble.isShowPriceEnabled());
		assertTrue(Bubble.isNotificationEnabled());
	}

	@Test
	public void anItemIsBoughtOnlyWhenPaid() {
		PrintStream err = System.err;
		ByteArrayOutputStream nativeOut = new ByteArrayOutputStream();
		// nativeBuyItemFinished writes to System.err, so System.err is swapped for a buffer here
		// and restored in finally.
		System.setErr(new PrintStream(nativeOut, true));
		try {
			Bubble.purchaseItem("crystal1");
			// While unpaid, MSPay never calls the listener, so no finished purchase is reported.
			assertEquals("", nativeOut.toString());
			MsMatrix.setPaid(true);
			Bubble.purchaseItem("crystal1");
		} finally {
			MsMatrix.setPaid(false);
			System.setErr(err);
		}
		assertEquals("nativeBuyItemFinished crystal1\n", nativeOut.toString());
		// init is logged once at launch, then one MSPay line per purchase, each with pay code
		// Ms001 for crystal1.
		assertEquals("init YOUR_APP_ID\nMSPay Ms001 unpaid\nMSPay Ms001 paid\n", logs("MsMatrix"));
	}

	@Test
	public void unknownItemsBuyNothingAndPayCodesStayAsSet() {
		// The expected log pins crystal11 to Ms012 and crystal12 to Ms011, and it has no line for
		// crystal99, which matches no item.
		Bubble.purchaseItem("crystal99");
		Bubble.purchaseItem("crystal11");
		Bubble.purchaseItem("crystal12");
		assertEquals("init YOUR_APP_ID\nMSPay Ms012 unpaid\nMSPay Ms011 unpaid\n", logs("MsMatrix"));
	}

	@Test
	public void channelComesFromTheManifest() {
		assertEquals("default", Bubble.getDeployChannel());
		// This call has no assert; it only has to finish without throwing.
		Bubble.loginDeployPlatform();
	}
}
