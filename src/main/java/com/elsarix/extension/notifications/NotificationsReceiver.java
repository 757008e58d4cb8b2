/*
 * Handles the broadcast fired when the user taps a notification. It reads the id and data extras
 * that the notify function attached, brings the application's activity back to the front, and
 * tells ActionScript which notification was selected. It works through the static
 * NotificationsExtension.context, so nothing happens beyond logging once the extension has been
 * disposed.
 */
package com.elsarix.extension.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.notifications.events.NotificationsEvents;

public class NotificationsReceiver extends BroadcastReceiver 
{
    public NotificationsReceiver(FREContext context) 
    {
    }

    @Override
    public void onReceive(Context context, Intent intent) 
    {    
    	Log.i( TAG, "onReceive" );
    	// Without extras these defaults stand, and the event reports id 0 with empty data.
    	String data = "";
    	int id = 0;
    	
    	Bundle bundle = intent.getExtras();
        if (bundle != null) 
        {
            Log.i( TAG, Integer.toString(bundle.getInt("id"))+"::"+bundle.getString("data") );
            data = bundle.getString("data");
            id = bundle.getInt("id");
        }
        
        
        // Launch application Activity
        if (NotificationsExtension.context != null)
        {
            Activity ctx = NotificationsExtension.context.getActivity(); 
    		
    		// Relaunching the activity's own class with SINGLE_TOP and REORDER_TO_FRONT brings the
    		// running instance forward instead of stacking a new one.
    		Intent showApp = new Intent( ctx.getBaseContext(), ctx.getClass() );
            showApp.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
            // After the activity starts, the event payload is the id as eight uppercase hex digits
            // followed by data, so id 26 with data "x" gives "0000001Ax".
            ctx.startActivity( showApp );
            
            // dispatch notification selected 
            NotificationsExtension.context.dispatchStatusEventAsync( NotificationsEvents.NOTIFICATION_SELECTED,  String.format("%08X", id)+data );
        }
    }
    
    
    private static String TAG = NotificationsReceiver.class.getSimpleName();
    public static String NOTIFICATION_ACTION = "com.elsarix.extension.notifications.NOTIFICATION";
}
