/*
 * Checks the rate dialog through the host bridge. Each test shows it with showRateDialog, reaches
 * its buttons by position, clicks one and idles the main looper before reading events. The dialog
 * is read from the static ApplicationRaterExtension.rateDialog, so state can outlive a single
 * dialog. Events arrive as the code, a space and an empty level.
 */
package com.elsarix.extension.applicationrater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.elsarix.extension.Host.call;
import static com.elsarix.extension.Host.idle;
import static com.elsarix.extension.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationRaterTest
{
	private Activity activity;
	private FREContext context;


	@Before
	public void createContext()
	{
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		context = start( new ApplicationRaterExtension(), activity );
	}


	private Dialog showRateDialog()
	{
		assertNull( call( context, "showRateDialog", "com.example.app", "Rate us", "Enjoying it?", "Rate", "No thanks", "Later" ) );
		// takeStatusEvents clears the queue, so the later assertions see only what the click
		// raises.
		assertEquals( Arrays.asList( "applicationrater:dialog:displayed " ), context.takeStatusEvents() );
		return ApplicationRaterExtension.rateDialog;
	}


	/** The dialog's buttons in the order it lays them out: rate, later, decline. */
	private static Button button( Dialog dialog, int index )
	{
		ViewGroup content = (ViewGroup) dialog.findViewById( android.R.id.content );
		// The offset of one skips the layout's first child, so index 0 is child 1.
		return (Button) ((ViewGroup) content.getChildAt( 0 )).getChildAt( index + 1 );
	}


	@Test
	public void rateOpensTheStoreEntry()
	{
		Dialog dialog = showRateDialog();
		assertEquals( "Rate us", shadowOf( dialog ).getTitle() );
		assertEquals( "Rate", button( dialog, 0 ).getText() );
		// "Later" was passed last but sits second, so the button order differs from the argument
		// order.
		assertEquals( "Later", button( dialog, 1 ).getText() );
		assertEquals( "No thanks", button( dialog, 2 ).getText() );

		button( dialog, 0 ).performClick();
		// The click's work is posted; without idling, no activity would be started yet.
		idle();
		Intent started = shadowOf( activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, started.getAction() );
		assertEquals( "market://details?id=com.example.app", started.getDataString() );
		assertEquals( Arrays.asList( "applicationrater:selected:rate " ), context.takeStatusEvents() );
		assertFalse( dialog.isShowing() );
	}


	@Test
	public void laterDeclineAndBackSendTheirOwnEvents()
	{
		button( showRateDialog(), 1 ).performClick();
		idle();
		assertEquals( Arrays.asList( "applicationrater:selected:later " ), context.takeStatusEvents() );

		button( showRateDialog(), 2 ).performClick();
		idle();
		assertEquals( Arrays.asList( "applicationrater:selected:decline " ), context.takeStatusEvents() );

		showRateDialog().onBackPressed();
		idle();
		assertEquals( Arrays.asList( "applicationrater:cancelled " ), context.takeStatusEvents() );
		// Back clears the static reference as well as raising the cancelled event.
		assertNull( ApplicationRaterExtension.rateDialog );
	}


	@Test
	public void secondRateDialogReplacesTheFirst()
	{
		Dialog first = showRateDialog();
		Dialog second = showRateDialog();
		// A second show dismisses the first dialog, and the static field then holds only the new
		// one.
		assertFalse( first.isShowing() );
		assertSame( second, ApplicationRaterExtension.rateDialog );
	}
}
