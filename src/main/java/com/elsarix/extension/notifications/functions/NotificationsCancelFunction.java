/*
 * Cancels one notification by id: it takes it off the status bar and also drops any delayed post
 * still queued on the context's handler, so it can't appear later.
 */
package com.elsarix.extension.notifications.functions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.notifications.NotificationsContext;

public class NotificationsCancelFunction implements FREFunction
{

    @Override
    public FREObject call (FREContext context, FREObject[] args)
    {
    	NotificationsContext nc = (NotificationsContext) context;
        Activity activity = nc.getActivity();
    	
        try {
        	int id = args[0].getAsInt();
        	
        	//Notification
        	NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        	notificationManager.cancel(id);
        	// removeMessages(id) drops handler messages whose what equals id; without it, a
        	// delayed notify with this id would still post after cancel.
        	nc.notificationsHandler.removeMessages(id);
        } catch (Exception e) {
        	// A non-integer or missing id ends up here: it is logged and the call still returns
        	// null.
        	Log.e(TAG, e.toString());
        }
        
        return null;
    }
    

    private static String TAG = NotificationsCancelFunction.class.getSimpleName();
}
