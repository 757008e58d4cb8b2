/*
 * Native context of the notifications extension: it exposes the ActionScript-callable functions
 * and owns the state those functions share. The notify function calls registerReceiver before it
 * schedules anything, so the broadcast receiver exists by the time a notification can be tapped.
 * Delayed notifications wait as messages on notificationsHandler. The cancel functions and dispose
 * remove those messages.
 */
package com.elsarix.extension.notifications;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.notifications.functions.NotificationsCancelAllFunction;
import com.elsarix.extension.notifications.functions.NotificationsCancelFunction;
import com.elsarix.extension.notifications.functions.NotificationsImplementationFunction;
import com.elsarix.extension.notifications.functions.NotificationsIsSupportedFunction;
import com.elsarix.extension.notifications.functions.NotificationsNotifyFunction;
import com.elsarix.extension.notifications.functions.NotificationsSetBadgeNumberFunction;
import com.elsarix.extension.notifications.functions.NotificationsVersionFunction;

import java.util.HashMap;
import java.util.Map;

public class NotificationsContext extends FREContext 
{
	@Override
	public void dispose() 
	{
		// Dropping every queued message stops any delayed notification from being posted after the
		// context is gone.
		notificationsHandler.removeCallbacksAndMessages( null );
	}
	

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// A fresh map with new function instances is built on each call; the keys are the names
		// ActionScript uses to invoke them.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("isSupported",        new NotificationsIsSupportedFunction() );
		functionMap.put("version",            new NotificationsVersionFunction() );
		functionMap.put("implementation",     new NotificationsImplementationFunction() );
		
		functionMap.put("notify",             new NotificationsNotifyFunction() );
		functionMap.put("cancel",             new NotificationsCancelFunction() );
		functionMap.put("cancelAll",          new NotificationsCancelAllFunction() );
		functionMap.put("setBadgeNumber",     new NotificationsSetBadgeNumberFunction() );

		return functionMap;
	}
	
	
	/**
	 * On android the receiver is registered on the first call of notify.
	 */
	public void registerReceiver() 
	{
		// The null check makes repeat calls no-ops, so one receiver is registered per context
		// however many times notify runs.
		if (notificationsReceiver == null)
		{
			notificationsReceiver = new NotificationsReceiver( this );
			IntentFilter intentFilter = new IntentFilter( NotificationsReceiver.NOTIFICATION_ACTION );
			intentFilter.addDataScheme("id");
			this.getActivity().getApplicationContext().registerReceiver( notificationsReceiver, intentFilter );
		}		
	}



	/**
	 * Returned as-is by the version and implementation functions.
	 */
	public static String VERSION        = "1.0";
	public static String IMPLEMENTATION = "Android";

	

	public NotificationsReceiver notificationsReceiver = null;
	/**
	 * Bound to the main looper, so queued notification posts run on the UI thread; the notify
	 * function and cancelAll share this handler.
	 */
	public Handler notificationsHandler = new Handler( Looper.getMainLooper() );
}
