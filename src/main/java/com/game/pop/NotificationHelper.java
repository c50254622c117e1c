/*
 * Schedules and cancels alarm-driven reminders that AlarmBroadCastReceiver turns into
 * notifications, and relays a one-shot call into a Lua handler. init must be called with the
 * activity first, because every method uses the stored context and addNotificationAuto casts it to
 * Cocos2dxActivity. Alarms are identified by requestCode: the same code creates or replaces one
 * PendingIntent, and cancelAlarm rebuilds a matching one to cancel it.
 */
package com.game.pop;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class NotificationHelper {

	private static Context _context=null;
	private static AlarmManager _am=null;
	private static Calendar _calendar=null;
	
	private static int _addNotificationHandler=0;
	
	public static void init(Context context)
	{
		_context = context;
	}
	
	/**
	 * firstTime and deltaTime are in seconds. For example, 3600 and 86400 fire one hour from now
	 * and then daily, while a deltaTime of 0 or less schedules a single alarm. Every exception is
	 * swallowed, including a null context before init.
	 */
	public static void addAlarmRepeat(String title,String content,String subcontent,int requestCode, int firstTime,int deltaTime) {//第一次提醒时间，单位是秒。间隔时间是多长，单位也是秒
		try
		{
			//创建 AlarmManager
			_am=(AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
			_calendar=java.util.Calendar.getInstance();
			//需要第一次触发时间，单位是毫秒，获取当前时间的毫秒即可
			_calendar.setTimeInMillis(System.currentTimeMillis());		
			
			//创建一个接受通知的事件
		    Intent intent = new Intent(_context,AlarmBroadCastReceiver.class); 
		    Bundle bundle = new Bundle(); 
		    bundle.putString("title", title);
		    bundle.putString("contenttext", content);
		    bundle.putString("subtext", subcontent);
		    bundle.putInt("requestCode", requestCode);
		    intent.putExtras(bundle);
		    // FLAG_UPDATE_CURRENT with the same requestCode reuses the existing PendingIntent with
		    // fresh extras, so the new alarm replaces the earlier one for that code.
		    PendingIntent pi =PendingIntent.getBroadcast(_context, requestCode , intent, PendingIntent.FLAG_UPDATE_CURRENT);
		    
		    if (deltaTime<=0) {
			    //只设置一次
		    	 _am.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + firstTime * 1000,pi);         
		    }
		    else{
		    	//设置重复通知的闹钟 
		    	_am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + firstTime * 1000, deltaTime * 1000, pi);		    	
		    }
		    Log.v("闹钟", "requestCode = "+requestCode+" 第一次通知时间为 = "+firstTime+"秒后; 内容为 "+content+" 默认周期为 = "+deltaTime+" 当前时间 = " + System.currentTimeMillis());
		}
		catch(Exception ex)
		{
			
		}
	}
	public static void cancelAlarm(int requestCode){//requestCode是取消的闹钟标志
		try{
			_am=(AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(_context, AlarmBroadCastReceiver.class);  
			// PendingIntent matching ignores extras, so this bare intent with the same requestCode
			// finds the scheduled alarm.
			PendingIntent pi = PendingIntent.getBroadcast(_context, requestCode , intent, PendingIntent.FLAG_UPDATE_CURRENT);
			_am.cancel(pi);  
			
		}
		catch(Exception ex){
			
		}
	}
	
	public static void setNotificationHandler(final int handler)
	{
		try
		{
			_addNotificationHandler = handler;
			// Retains the Lua function so its id stays valid until addNotificationAuto releases it
			// after its single call.
			Cocos2dxLuaJavaBridge.retainLuaFunction(_addNotificationHandler);
		}
		catch(Exception ex)
		{
			
		}
	}
	/**
	 * Queued on the GL thread: the handler is called with itemId and then released.
	 */
	public static void addNotificationAuto(final String itemId){
		try{
			((Cocos2dxActivity)_context).runOnGLThread(new Runnable() {
				public void run() {
					Cocos2dxLuaJavaBridge
							.callLuaFunctionWithString(
									_addNotificationHandler,
									itemId);
					Cocos2dxLuaJavaBridge.releaseLuaFunction(_addNotificationHandler);
				}
			});
		}
		catch(Exception ex)
		{
			
		}
	}
}
