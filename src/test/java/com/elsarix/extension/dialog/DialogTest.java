/*
 * Exercises the dialog extension through the host bridge against a resumed Activity. It covers
 * alert, multiple-choice and progress dialogs, each way they close, and the events each close
 * raises. Event levels read "id:index", with -1 when no button or item made the choice. The
 * progress dialog is kept in the static DialogShowProgressDialogFunction.myProgressDialog and only
 * one may be open, so dismissProgress runs after every test to stop it leaking into the next one.
 * That call simply answers false when nothing is open.
 */
package com.elsarix.extension.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.adobe.fre.FREContext;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.elsarix.extension.Host.call;
import static com.elsarix.extension.Host.idle;
import static com.elsarix.extension.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogTest
{
	private FREContext context;


	@Before
	public void createContext()
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		context = start( new DialogExtension(), activity );
	}


	@After
	public void dismissProgress()
	{
		call( context, "dismissProgressDialog" );
	}


	@Test
	public void answersForThePlatform() throws Exception
	{
		assertTrue( call( context, "isSupported" ).getAsBool() );
		// The version string is pinned here, so changing it in the extension fails this test.
		assertEquals( "1.4", call( context, "version" ).getAsString() );
		assertEquals( "Android", call( context, "implementation" ).getAsString() );
	}


	@Test
	public void alertButtonsCloseWithTheirIndex()
	{
		// The index follows this order: the cancel label goes to negative, and the comma list
		// fills positive then neutral.
		int[] buttons = { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL };
		String[] labels = { "Cancel", "Save", "Discard" };
		for (int index = 0; index < buttons.length; index++)
		{
			// Each pass opens a fresh dialog, because the previous pass closed its own with a
			// click.
			assertNull( call( context, "showAlertDialog", 7, "Title", "Message", "Cancel", "Save,Discard" ) );
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals( "Title", shadowOf( dialog ).getTitle() );
			assertEquals( "Message", shadowOf( dialog ).getMessage() );
			assertEquals( labels[index], dialog.getButton( buttons[index] ).getText() );

			dialog.getButton( buttons[index] ).performClick();
			idle();
			// Pressing positive on id 7, for example, gives "dialog:closed 7:1".
			assertEquals( Arrays.asList( "dialog:closed 7:" + index ), context.takeStatusEvents() );
		}
	}


	@Test
	public void emptyLabelsLeaveTheirButtonsOut()
	{
		// An empty cancel label and an empty list leave all three buttons GONE rather than showing
		// blank ones.
		call( context, "showAlertDialog", 7, "Title", "Message", "", "" );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( View.GONE, dialog.getButton( AlertDialog.BUTTON_NEGATIVE ).getVisibility() );
		assertEquals( View.GONE, dialog.getButton( AlertDialog.BUTTON_POSITIVE ).getVisibility() );
		assertEquals( View.GONE, dialog.getButton( AlertDialog.BUTTON_NEUTRAL ).getVisibility() );
	}


	@Test
	public void backCancelsThenClosesAlert()
	{
		call( context, "showAlertDialog", 7, "Title", "Message", "Cancel", "Save" );
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		idle();
		// Back raises two events in order, cancelled then closed, both with index -1.
		assertEquals( Arrays.asList( "dialog:cancelled 7:-1", "dialog:closed 7:-1" ), context.takeStatusEvents() );
	}


	@Test
	public void multipleChoicePickClosesWithItsIndex()
	{
		assertNull( call( context, "showMultipleChoiceDialog", 3, "Pick", "", "A,B,C" ) );
		ShadowAlertDialog dialog = shadowOf( ShadowAlertDialog.getLatestAlertDialog() );
		assertEquals( "Pick", dialog.getTitle() );
		assertEquals( Arrays.asList( "A", "B", "C" ), Arrays.asList( dialog.getItems() ) );

		// Items come from the comma list "A,B,C"; picking item 2 closes with "dialog:closed 3:2".
		dialog.clickOnItem( 2 );
		idle();
		assertEquals( Arrays.asList( "dialog:closed 3:2" ), context.takeStatusEvents() );
	}


	@Test
	public void dismissDialogClosesOnlyAnOpenDialog() throws Exception
	{
		call( context, "showAlertDialog", 5, "Title", "Message", "Cancel", "" );
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		// dismissDialog closes an open dialog with this id and raises the same pair of events as
		// back.
		assertTrue( call( context, "dismissDialog", 5 ).getAsBool() );
		assertFalse( dialog.isShowing() );
		assertEquals( Arrays.asList( "dialog:cancelled 5:-1", "dialog:closed 5:-1" ), context.takeStatusEvents() );
		// The dialog is already gone, so a second dismiss for id 5 answers false.
		assertFalse( call( context, "dismissDialog", 5 ).getAsBool() );
	}


	@Test
	public void wrongTypedIdAnswersNull()
	{
		// A String id fails the int read, and the function answers null rather than false.
		assertNull( call( context, "dismissDialog", "5" ) );
	}


	@Test
	public void progressDialogShowsUpdatesAndCloses() throws Exception
	{
		assertTrue( call( context, "showProgressDialog", 9, "horizontal", "Loading", "Please wait", true, "light" ).getAsBool() );
		ProgressDialog dialog = DialogShowProgressDialogFunction.myProgressDialog;
		assertTrue( dialog.isShowing() );

		assertTrue( call( context, "updateProgressDialog", 9, 0.25 ).getAsBool() );
		// The fraction 0.25 becomes progress 25, so progress runs on a 0 to 100 scale.
		assertEquals( 25, dialog.getProgress() );

		assertTrue( call( context, "dismissProgressDialog" ).getAsBool() );
		assertFalse( dialog.isShowing() );
		// Dismissing by call raises only closed with index -1, with no cancelled event.
		assertEquals( Arrays.asList( "dialog:closed 9:-1" ), context.takeStatusEvents() );
	}


	@Test
	public void onlyOneProgressDialogAtATime() throws Exception
	{
		// With no progress dialog open, both update and dismiss answer false.
		assertFalse( call( context, "updateProgressDialog", 9, 0.5 ).getAsBool() );
		assertFalse( call( context, "dismissProgressDialog" ).getAsBool() );

		call( context, "showProgressDialog", 9, "spinner", "Loading", "Please wait", true, "dark" );
		// A second show while one is open answers false; the @After call closes the first.
		assertFalse( call( context, "showProgressDialog", 10, "spinner", "Again", "", true, "dark" ).getAsBool() );
	}


	@Test
	public void backCancelsProgressDialog() throws Exception
	{
		call( context, "showProgressDialog", 9, "spinner", "Loading", "Please wait", true, "default:dark" );
		DialogShowProgressDialogFunction.myProgressDialog.onBackPressed();
		idle();
		assertEquals( Arrays.asList( "dialog:cancelled 9:-1" ), context.takeStatusEvents() );
		// Back raises only cancelled and also clears the held dialog, so a later dismiss finds
		// nothing and answers false.
		assertFalse( call( context, "dismissProgressDialog" ).getAsBool() );
	}
}
