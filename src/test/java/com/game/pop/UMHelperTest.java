/*
 * Robolectric tests of UMHelper's analytics calls, read back from the log lines that UMGameAgent
 * and PushAgent write. Each test launches Bubble, whose startup logs a fixed prefix. reported
 * checks that prefix and returns only what follows it, so each test sees just the calls it made.
 * String arguments given to UMHelper come out as numbers where the agent takes numbers.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UMHelperTest {

	// what the launch reports before the game does
	private static final String LAUNCH = "setDebugMode false\nsetDebugMode false\ninit com.game.pop\nonResume\n";

	private ActivityController<Bubble> controller;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(Bubble.class).setup();
	}

	private static String reported() {
		String logs = BubbleTest.logs("UMGameAgent");
		// Fails the test if the launch logged anything different before the test's own calls.
		assertEquals(LAUNCH, logs.substring(0, LAUNCH.length()));
		return logs.substring(LAUNCH.length());
	}

	@Test
	public void launchStartsAnalyticsAndPushAndTellsResumeAndPause() {
		controller.pause();
		assertEquals(LAUNCH + "onPause\n", BubbleTest.logs("UMGameAgent"));
		assertEquals("onAppStart\nenable\n", BubbleTest.logs("PushAgent"));
	}

	@Test
	public void levelsAndPaymentsAreReported() {
		UMHelper.startLevel("3");
		UMHelper.failLevel("3");
		UMHelper.finishLevel("4");
		UMHelper.pay("crystal1", "6");
		UMHelper.buy("bomb", "2", "1.5");
		UMHelper.use("bomb", "1", "1.5");
		// The line shows money, item, number, price and source: "6" becomes 6.0, while number 1,
		// price 100.0 and source 1 are filled in by UMHelper.
		assertEquals("startLevel 3\nfailLevel 3\nfinishLevel 4\npay 6.0 crystal1 1 100.0 1\n"
				+ "buy bomb 2 1.5\nuse bomb 1 1.5\n", reported());
	}

	@Test
	public void eventsWithAndWithoutLabel() {
		// An empty label selects the onEvent overload without a label; a non-empty one selects the
		// overload with a label.
		UMHelper.onEvent("share", "");
		UMHelper.onEvent("share", "weixin");
		assertEquals("onEvent share\nonEvent share weixin\n", reported());
	}

	// the calc event "win" as reported with these keys and values
	private static String win(String... keysAndValues) {
		// The expected text comes from a HashMap's toString, so it matches the map UMHelper sends
		// only if that map prints its entries in the same order.
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return "onEvent win " + map + "\n";
	}

	@Test
	public void calcEventSendsTheMapWithItsValue() {
		// "stage:3,mode:hard" is split at commas into key:value pairs, and the value 5 is added
		// under the key __ct__.
		UMHelper.onCalcEvent("win", "stage:3,mode:hard", "5");
		assertEquals(win("stage", "3", "mode", "hard", "__ct__", "5"), reported());
	}

	@Test
	public void aCalcEventWithAnEmptyValueIsStillSent() {
		// "mode:" has nothing after its colon, yet it still gives the key mode with an empty
		// value.
		UMHelper.onCalcEvent("win", "stage:3,mode:", "5");
		assertEquals(win("stage", "3", "mode", "", "__ct__", "5"), reported());
	}
}
