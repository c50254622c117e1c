/*
 * Turns an alarm broadcast scheduled by NotificationHelper into a status-bar notification. It
 * reads the title and text extras the alarm intent carries, builds an auto-cancelling notification
 * with the default sound that reopens the Bubble activity when tapped, and replaces whatever
 * notifications were showing.
 */
package com.game.pop;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class AlarmBroadCastReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//下面是闹钟提示的内容
		Bundle bundle=intent.getExtras();
		String title=bundle.getString("title");
		String contenttext=bundle.getString("contenttext");
		String subtext=bundle.getString("subtext");
		int requestCode=bundle.getInt("requestCode",0);
		Calendar calendar = Calendar.getInstance();

		Intent targetIntent = new Intent(context, Bubble.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means every alarm reuses one PendingIntent for
		// opening the game.
		PendingIntent pi = PendingIntent.getActivity(context, 0, targetIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);

		long[] vibrate = new long[] { 0, 100, 200, 300 };
		builder.setSmallIcon(R.drawable.icon).setDefaults(Notification.DEFAULT_SOUND)
				.setContentIntent(pi).setAutoCancel(true)
				.setContentTitle(title)
				.setContentText(contenttext);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing everything first and then posting under the fixed id 0 keeps at most one of
		// this app's notifications on screen, so a later alarm replaces an earlier one.
		nm.cancelAll();
		nm.notify(0, builder.build()); // 通过通知管理器发送通知
	}

}
