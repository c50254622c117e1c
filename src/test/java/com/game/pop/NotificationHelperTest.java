/*
 * Robolectric tests of NotificationHelper's alarms and of quitting the game, run against a
 * launched Bubble and the shadow AlarmManager and NotificationManager. addAlarmRepeat must
 * schedule a one-off or repeating alarm the given number of seconds ahead, and cancelAlarm must
 * remove an alarm by its id. A fired alarm must post an auto-cancelling notification whose tap
 * reopens Bubble. quitGame must call the Lua handler set through setNotificationHandler, as its
 * log lines show, and then kill the process.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

	private Bubble bubble;
	private ShadowAlarmManager alarms;

	@Before
	public void launch() {
		bubble = Robolectric.buildActivity(Bubble.class).setup().get();
		alarms = shadowOf((AlarmManager) bubble.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void remindersAreSetOnceOrRepeatingAndCancelled() {
		// The timestamps taken before and after the calls let the trigger time be checked without
		// a fake clock: it must fall 60 s after some moment between them.
		long before = System.currentTimeMillis();
		// As the checks below show, the fourth argument is the id later passed to cancelAlarm, the
		// fifth is the delay in seconds and the sixth is the repeat interval in seconds, with 0
		// for none.
		NotificationHelper.addAlarmRepeat("Once", "text", "sub", 1, 60, 0);
		NotificationHelper.addAlarmRepeat("Daily", "text", "sub", 2, 120, 3600);
		long after = System.currentTimeMillis();
		assertEquals(2, alarms.getScheduledAlarms().size());
		ScheduledAlarm once = alarms.getScheduledAlarms().get(0);
		ScheduledAlarm daily = alarms.getScheduledAlarms().get(1);
		assertTrue(once.getTriggerAtMs() >= before + 60000 && once.getTriggerAtMs() <= after + 60000);
		assertEquals(0, once.getIntervalMs());
		// Delays of 60 s and 120 s differ by 60000 ms; the 5 ms tolerance allows for time passing
		// between the two calls.
		assertEquals(60000, daily.getTriggerAtMs() - once.getTriggerAtMs(), 5);
		assertEquals(3600000, daily.getIntervalMs());

		// Cancelling id 1 must leave only the repeating alarm with id 2.
		NotificationHelper.cancelAlarm(1);
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(3600000, alarms.getScheduledAlarms().get(0).getIntervalMs());
	}

	@Test
	public void aFiredAlarmPostsANotificationThatOpensBubble() {
		NotificationHelper.addAlarmRepeat("First", "one", "sub", 1, 60, 0);
		NotificationHelper.addAlarmRepeat("Come back", "Bubbles wait", "sub", 2, 120, 0);
		NotificationManager notifications = (NotificationManager) bubble.getSystemService(Context.NOTIFICATION_SERVICE);
		ScheduledAlarm first = alarms.getScheduledAlarms().get(0);
		ScheduledAlarm second = alarms.getScheduledAlarms().get(1);
		alarms.fireAlarm(first);
		alarms.fireAlarm(second);
		// Idling the main looper delivers the fired alarms' broadcasts before the checks run.
		shadowOf(bubble.getMainLooper()).idle();

		// Two alarms fire but only one notification remains, so the second one replaces the first
		// under the same notification id.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		Notification notification = shadowOf(notifications).getNotification(0);
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Bubbles wait", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, notification.icon);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The tap intent must target Bubble; it is read from the PendingIntent's saved intent.
		assertEquals(Bubble.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void quitCallsTheLuaHandlerThenEndsTheProcess() {
		NotificationHelper.setNotificationHandler(7);
		Bubble.quitGame();
		// The handler must be retained, called with an empty string and then released, in that
		// order.
		assertEquals("retainLuaFunction 7\ncallLuaFunctionWithString 7 \"\"\nreleaseLuaFunction 7\n",
				BubbleTest.logs("Cocos2dxLuaJavaBridge"));
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
