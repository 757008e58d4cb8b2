/*
 * Drives all three extensions end to end under Robolectric and prints each function's result and
 * the status events it raised, without asserting anything. run builds one Activity and then, for
 * each extension, calls start, which prints the class name and hands the Activity over through
 * Host.start. It then calls functions by name through call, clicks or sends what the function put
 * up in place of the user, and drains the events with events. Every helper reads the activity
 * field, so run must set it before the first start.
 */
package com.elsarix.extension;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.extension.applicationrater.ApplicationRaterExtension;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.notifications.NotificationsExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the AIR host's part for the three extensions (creates each as AIR does, hands it an Activity,
 * calls its functions by their registered names) and prints what comes back.
 * Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	private Activity activity;


	@Test
	public void run() throws Exception
	{
		// setup() takes the Activity through its lifecycle to resumed, so the dialogs shown below
		// have a live window to attach to.
		activity = Robolectric.buildActivity( Activity.class ).setup().get();

		FREContext dialog = start( new DialogExtension() );
		call( dialog, "version" );
		call( dialog, "isSupported" );
		// The label order follows DialogTest: "Cancel" goes on the negative button and the comma
		// list fills positive then neutral, so "Save" is the positive button clicked below.
		call( dialog, "showAlertDialog", 1, "Save", "Save your changes?", "Cancel", "Save,Discard" );
		System.out.println( "  pressing \"Save\"" );
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		// The click posts its work to the main looper, and events idles it first; pressing
		// positive on id 1 gives "dialog:closed 1:1".
		events( dialog );

		FREContext notifications = start( new NotificationsExtension() );
		call( notifications, "version" );
		call( notifications, "isSupported" );
		Map<String, Object> notification = new HashMap<String, Object>();
		notification.put( "tickerText", "New mail" );
		notification.put( "title", "Inbox" );
		notification.put( "body", "1 new message" );
		notification.put( "iconType", "mail" );
		notification.put( "count", 1 );
		notification.put( "vibrate", false );
		notification.put( "playSound", false );
		notification.put( "flags", 0 );
		notification.put( "delay", 0 );
		notification.put( "data", "inbox" );
		// Delay 0 posts notification 42 at once, so the manager can be queried right after the
		// call.
		call( notifications, "notify", 42, notification );
		NotificationManager manager = (NotificationManager) activity.getSystemService( Context.NOTIFICATION_SERVICE );
		Notification posted = shadowOf( manager ).getNotification( 42 );
		System.out.println( "  posted: " + shadowOf( posted ).getContentTitle() + " / " + shadowOf( posted ).getContentText() + "; tapping it" );
		// Sending the content intent takes the place of a tap; it should raise
		// "notification:selected 0000002Ainbox", since 42 is 0x2A.
		posted.contentIntent.send();
		events( notifications );
		// getNextStartedActivity pops the intent queued by the send above, so this line must stay
		// after it.
		System.out.println( "  started: " + shadowOf( activity ).getNextStartedActivity().getComponent().getClassName() );
		call( notifications, "cancelAll" );
		System.out.println( "  notifications left: " + manager.getActiveNotifications().length );

		FREContext rater = start( new ApplicationRaterExtension() );
		call( rater, "showRateDialog", "com.example.app", "Rate us", "Enjoying the app?", "Rate", "No thanks", "Later" );
		System.out.println( "  pressing \"Rate\"" );
		// This follows the test helper's layout: child 1 of the content's first view is the "Rate"
		// button.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) ApplicationRaterExtension.rateDialog.findViewById( android.R.id.content )).getChildAt( 0 );
		buttons.getChildAt( 1 ).performClick();
		events( rater );
		System.out.println( "  started: " + shadowOf( activity ).getNextStartedActivity().getData() );
	}


	private FREContext start( FREExtension extension )
	{
		System.out.println( extension.getClass().getSimpleName() + ":" );
		return Host.start( extension, activity );
	}


	private void call( FREContext context, String name, Object... args )
	{
		// A function that returns no value prints as "null".
		System.out.println( "  " + name + " -> " + Host.call( context, name, args ) );
		events( context );
	}


	private void events( FREContext context )
	{
		Host.idle();
		// takeStatusEvents empties the queue, so each event prints only once.
		for (String event : context.takeStatusEvents())
			System.out.println( "    event " + event );
	}
}
