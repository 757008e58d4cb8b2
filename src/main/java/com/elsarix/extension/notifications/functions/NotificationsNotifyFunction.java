/*
 * Builds an Android notification from an ActionScript id and notification object, then posts it
 * after an optional delay. The tap action is a broadcast PendingIntent aimed at
 * NotificationsReceiver, which carries the id and data back. The post itself is a message on the
 * context's shared main-looper handler, tagged with the id, so it can be removed before it fires.
 * When it fires, a displayed event is dispatched.
 */
package com.elsarix.extension.notifications.functions;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.notifications.NotificationsContext;
import com.elsarix.extension.notifications.NotificationsExtension;
import com.elsarix.extension.notifications.NotificationsReceiver;
import com.elsarix.extension.notifications.events.NotificationsEvents;

public class NotificationsNotifyFunction implements FREFunction
{

	
    @Override
    public FREObject call( FREContext context, FREObject[] args) 
    {
    	NotificationsContext nc = (NotificationsContext) context; 
    	// Registers the receiver before any notification exists that could be tapped; repeat calls
    	// do nothing.
    	nc.registerReceiver();
    	
    	Activity activity = nc.getActivity();
    	Context ctx       = activity.getApplicationContext();
    	
    	// If reading any argument throws, control jumps to the catch blocks, the error is only
    	// printed, and nothing is built or scheduled.
    	int id       = 0;
    	String tickerText = "";
    	String title      = "";
    	String body       = "";
    	String iconType   = "";
    	int    count      = 1;
    	Boolean vibrate   = false;
    	Boolean playSound = false;
    	int    flags      = 0;
    	int    delay      = 0;
    	String data       = "";
        
        Log.i( TAG, "notify" );
        
		try {
			// args[0] is the id and args[1] an object whose properties are read by name; a missing
			// property throws FRENoSuchNameException.
			id            = args[0].getAsInt();
			FREObject asNotification = args[1];
			tickerText    = asNotification.getProperty("tickerText").getAsString();
			title         = asNotification.getProperty("title").getAsString();
			body          = asNotification.getProperty("body").getAsString();
			iconType      = asNotification.getProperty("iconType").getAsString();
			count         = asNotification.getProperty("count").getAsInt();
			vibrate       = asNotification.getProperty("vibrate").getAsBool();
			playSound     = asNotification.getProperty("playSound").getAsBool();
			flags         = asNotification.getProperty("flags").getAsInt();
			delay         = asNotification.getProperty("delay").getAsInt();
			data          = asNotification.getProperty("data").getAsString();
			
	        // Converts the delay from seconds to milliseconds in long arithmetic, so delay 5 gives
	        // now plus 5000 ms without int overflow.
	        long when      = System.currentTimeMillis() + (delay * 1000L);

	        int icon       = 0;
	        
	        // Unknown or empty icon types fall back to the "drawable.icon" resource.
	        if (iconType.equals("calendar"))            icon = nc.getResourceId( "drawable.notification_calendar" );
	        else if (iconType.equals("document"))       icon = nc.getResourceId( "drawable.notification_document" );
	        else if (iconType.equals("error"))          icon = nc.getResourceId( "drawable.notification_error" );
	        else if (iconType.equals("flag"))           icon = nc.getResourceId( "drawable.notification_flag" );
	        else if (iconType.equals("mail"))           icon = nc.getResourceId( "drawable.notification_mail" );
	        else if (iconType.equals("preferences"))    icon = nc.getResourceId( "drawable.notification_preferences" );
	        else if (iconType.equals("star"))           icon = nc.getResourceId( "drawable.notification_star" ); 
	        else                                        icon = nc.getResourceId( "drawable.icon" );
	        
            Intent notificationIntent = new Intent(NotificationsReceiver.NOTIFICATION_ACTION);
            notificationIntent.putExtra("when", when);
            notificationIntent.putExtra("data", data);
            notificationIntent.putExtra("id",   id);
            
            // PendingIntent matching ignores extras, so the per-id URI keeps notifications with
            // different ids from sharing one intent; it also matches the receiver's "id" scheme
            // filter.
            notificationIntent.setData(Uri.parse("id://"+id));
	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		  	

            // FLAG_UPDATE_CURRENT means notifying again with the same id replaces the extras of
            // the existing PendingIntent.
            PendingIntent contentIntent = PendingIntent.getBroadcast(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
	        // The timestamp is the future time when it will be posted, not the time of this call.
	        Notification notification = new Notification(icon, tickerText, when);
	        notification.setLatestEventInfo(ctx, title, body, contentIntent);
	        
	        notification.number = count;
	        if (vibrate)   notification.defaults |= Notification.DEFAULT_VIBRATE;
	        if (playSound) notification.defaults |= Notification.DEFAULT_SOUND;
	        // Caller flags are ORed in unchanged, on top of any flags the constructor set.
	        notification.flags |= flags;	

	        final NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
	        final int notificationId = id;
	        // Same layout as the selected event, eight hex digits of id then data, so id 255 with
	        // data "a" gives "000000FFa".
	        final String displayed = String.format("%08X",id)+data;
	        
	        // post after the delay; cancel and cancelAll remove it while it waits
	        Message message = Message.obtain( nc.notificationsHandler, new Runnable() 
	        {
	        	// Runs on the main thread when the delay expires; it posts through the
	        	// NotificationManager, then reports the display.
	        	public void run() 
	        	{
	        		notificationManager.notify( notificationId, notification );
	        		
	        		// dispatch notification displayed 
	        		NotificationsExtension.context.dispatchStatusEventAsync( NotificationsEvents.NOTIFICATION_DISPLAYED,  displayed );
	        	}
	        });
	        // Tagging the message with the id lets the handler's messages be found by notification
	        // id.
	        message.what = id;
	        // Delay 0 posts on the next pass of the main loop; a negative delay is treated as zero
	        // by Handler.
	        nc.notificationsHandler.sendMessageDelayed( message, delay * 1000L );
	        
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (FREASErrorException e) {
			e.printStackTrace();
		} catch (FRENoSuchNameException e) {
			e.printStackTrace();
		}
        
        
    	
        // Always returns null, whether or not a notification was scheduled.
        return null;
    }
    

    private static String TAG = NotificationsNotifyFunction.class.getSimpleName();
    
    NotificationsReceiver notificationsReceiver = null;
}
