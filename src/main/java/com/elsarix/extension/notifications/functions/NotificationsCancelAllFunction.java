/*
 * Removes every notification the app is showing and discards delayed notifications that are still
 * waiting, so none of them appear later.
 */
package com.elsarix.extension.notifications.functions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.notifications.NotificationsContext;

public class NotificationsCancelAllFunction implements FREFunction
{

    @Override
    public FREObject call (FREContext context, FREObject[] args)
    {
    	NotificationsContext nc = (NotificationsContext) context;
        Activity activity = nc.getActivity();
    	
        //Notification
        NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Notifications still queued on the handler are not yet known to the NotificationManager,
        // so cancelAll alone would not stop them.
        nc.notificationsHandler.removeCallbacksAndMessages(null);
        
        return null;
    }

}
