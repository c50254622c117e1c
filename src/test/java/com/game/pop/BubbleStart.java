/*
 * Launches the Bubble activity through Robolectric's full setup and prints its name, version and
 * deploy channel. It then pauses, stops and destroys the activity. It asserts nothing, so it fails
 * only if a lifecycle step throws.
 */
package com.game.pop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches Bubble as Android's launcher does, with the app's log
 * on System.out. Run: mvn -q test -Dtest=BubbleStart
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleStart {

	@Test
	public void start() {
		// Set before setup, so the log lines written during launch are printed as well.
		ShadowLog.stream = System.out;
		ActivityController<Bubble> controller = Robolectric.buildActivity(Bubble.class).setup();
		System.out.println("app: " + Bubble.getAppName() + " " + Bubble.getAppVersion()
				+ ", channel " + Bubble.getDeployChannel());
		controller.pause().stop().destroy();
	}
}
