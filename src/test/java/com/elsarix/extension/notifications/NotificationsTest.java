/*
 * Checks the notifications extension through the host bridge against Robolectric's notification
 * manager. It covers what a posted notification carries, how iconType picks a drawable, what a tap
 * starts, cancelling, delayed posting and a bad id. notification() builds the ActionScript object
 * as a map of the named properties notify reads. drawable() resolves a resource name and fails
 * when it is absent. Event levels are the id as eight upper-case hex digits followed by the data,
 * so id 0x1f with "payload" gives "0000001Fpayload".
 */
package com.elsarix.extension.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.elsarix.extension.Host.call;
import static com.elsarix.extension.Host.idle;
import static com.elsarix.extension.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	private Activity activity;
	private FREContext context;
	/**
	 * The shadow of the Activity's NotificationManager records each posted notification by id, so
	 * tests can look them up and count them.
	 */
	private ShadowNotificationManager notifications;


	@Before
	public void createContext()
	{
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		context = start( new NotificationsExtension(), activity );
		notifications = shadowOf( (NotificationManager) activity.getSystemService( Context.NOTIFICATION_SERVICE ) );
	}


	/**
	 * Fills every property notify reads; a test changes one entry afterwards, as the delay test
	 * does.
	 */
	private static Map<String, Object> notification( String iconType, String data )
	{
		Map<String, Object> notification = new HashMap<String, Object>();
		notification.put( "tickerText", "Ticker" );
		notification.put( "title", "Title" );
		notification.put( "body", "Body" );
		notification.put( "iconType", iconType );
		notification.put( "count", 3 );
		notification.put( "vibrate", true );
		notification.put( "playSound", false );
		// The flags value passes through to Notification.flags, which notifyPostsAndSendsDisplayed
		// checks.
		notification.put( "flags", Notification.FLAG_AUTO_CANCEL );
		notification.put( "delay", 0 );
		notification.put( "data", data );
		return notification;
	}


	private int drawable( String name )
	{
		int id = activity.getResources().getIdentifier( name, "drawable", activity.getPackageName() );
		// getIdentifier answers 0 for an unknown name, so a missing drawable fails here rather
		// than in a confusing icon comparison.
		assertNotEquals( 0, id );
		return id;
	}


	@Test
	public void answersForThePlatform() throws Exception
	{
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.0", call( context, "version" ).getAsString() );
		assertEquals( "Android", call( context, "implementation" ).getAsString() );
	}


	@Test
	public void notifyPostsAndSendsDisplayed()
	{
		assertNull( call( context, "notify", 0x1f, notification( "star", "payload" ) ) );

		Notification posted = notifications.getNotification( 0x1f );
		assertEquals( "Title", shadowOf( posted ).getContentTitle() );
		assertEquals( "Body", shadowOf( posted ).getContentText() );
		assertEquals( "Ticker", posted.tickerText );
		assertEquals( drawable( "notification_star" ), posted.icon );
		assertEquals( 3, posted.number );
		// With vibrate true and playSound false, only DEFAULT_VIBRATE is set in defaults.
		assertEquals( Notification.DEFAULT_VIBRATE, posted.defaults );
		assertTrue( (posted.flags & Notification.FLAG_AUTO_CANCEL) != 0 );
		assertEquals( Arrays.asList( "notification:displayed 0000001Fpayload" ), context.takeStatusEvents() );
	}


	@Test
	public void iconTypeChoosesTheDrawable()
	{
		// An iconType not listed, as "unknown", falls back to the drawable "icon"; using the loop
		// index as the id keeps each notification separate.
		String[][] icons = {
				{ "calendar", "notification_calendar" }, { "document", "notification_document" },
				{ "error", "notification_error" }, { "flag", "notification_flag" }, { "mail", "notification_mail" },
				{ "preferences", "notification_preferences" }, { "star", "notification_star" }, { "unknown", "icon" } };
		for (int i = 0; i < icons.length; i++)
		{
			call( context, "notify", i, notification( icons[i][0], "" ) );
			assertEquals( icons[i][0], drawable( icons[i][1] ), notifications.getNotification( i ).icon );
		}
	}


	@Test
	public void tappingBringsTheAppToFrontAndSendsSelected() throws Exception
	{
		call( context, "notify", 42, notification( "mail", "inbox" ) );
		// Discards the displayed event, so the assertion below sees only the selected one.
		context.takeStatusEvents();

		notifications.getNotification( 42 ).contentIntent.send();
		idle();
		Intent started = shadowOf( activity ).getNextStartedActivity();
		assertEquals( Activity.class.getName(), started.getComponent().getClassName() );
		// REORDER_TO_FRONT brings the running Activity forward instead of starting another copy.
		assertTrue( (started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 );
		// 42 is 0x2A, hence "0000002Ainbox".
		assertEquals( Arrays.asList( "notification:selected 0000002Ainbox" ), context.takeStatusEvents() );
	}


	@Test
	public void cancelRemovesOneAndCancelAllTheRest()
	{
		call( context, "notify", 1, notification( "mail", "" ) );
		call( context, "notify", 2, notification( "mail", "" ) );

		call( context, "cancel", 1 );
		assertNull( notifications.getNotification( 1 ) );
		assertEquals( 1, notifications.size() );

		call( context, "cancelAll" );
		assertEquals( 0, notifications.size() );
	}


	@Test
	public void delayedNotificationPostsWhenTheDelayPassesUnlessCancelled()
	{
		Map<String, Object> later = notification( "mail", "later" );
		// Delay is in seconds: 30*24*60*60 = 2592000, which is thirty days and matches the idleFor
		// below.
		later.put( "delay", 30 * 24 * 60 * 60 );
		// Taken before posting, so "when" must reflect the delayed post time, not the time of the
		// call.
		long due = System.currentTimeMillis() + Duration.ofDays( 30 ).toMillis();
		call( context, "notify", 1, later );
		call( context, "notify", 2, later );
		call( context, "cancel", 1 );
		// Nothing posts and no displayed event fires until the delay has passed.
		assertEquals( 0, notifications.size() );
		assertTrue( context.takeStatusEvents().isEmpty() );

		// Advancing the main looper 30 days runs the queued post for id 2; cancel had already
		// removed the post for id 1.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofDays( 30 ) );
		assertNull( notifications.getNotification( 1 ) );
		assertTrue( notifications.getNotification( 2 ).when >= due );
		// Id 2 gives "00000002later".
		assertEquals( Arrays.asList( "notification:displayed 00000002later" ), context.takeStatusEvents() );

		call( context, "notify", 3, later );
		// cancelAll also drops queued delayed posts, so nothing appears after another thirty days.
		call( context, "cancelAll" );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofDays( 30 ) );
		assertEquals( 0, notifications.size() );
	}


	@Test
	public void wrongTypedIdPostsNothing()
	{
		// A String id makes notify post nothing, raise no event and answer null.
		assertNull( call( context, "notify", "1", notification( "mail", "" ) ) );
		assertEquals( 0, notifications.size() );
		assertTrue( context.takeStatusEvents().isEmpty() );
	}
}
