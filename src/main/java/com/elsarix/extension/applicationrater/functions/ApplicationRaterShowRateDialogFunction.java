/*
 * Builds and shows a rating dialog from six string arguments: app id, title, message, and the
 * labels for rate, decline and later. Any dialog already held in the extension's static field is
 * dismissed first, so only one is open at a time. Each button dispatches its own status event,
 * dismisses the dialog and clears the field, and rate also opens the store page for the app id.
 * Cancelling dispatches CANCELLED, and showing dispatches DIALOG_DISPLAYED. Errors are logged and
 * the function always returns null.
 */
package com.elsarix.extension.applicationrater.functions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.applicationrater.ApplicationRaterExtension;
import com.elsarix.extension.applicationrater.events.ApplicationRaterEvents;

public class ApplicationRaterShowRateDialogFunction implements FREFunction 
{
	
	public static String TAG = "com.elsarix.ApplicationRater.ApplicationRaterShowRateDialogFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		//	Make sure not to duplicate the dialog
		if (ApplicationRaterExtension.rateDialog != null)
		{
			ApplicationRaterExtension.rateDialog.dismiss();
			// Clearing the field here means that if building the new dialog fails below, no stale
			// reference is left behind.
			ApplicationRaterExtension.rateDialog = null;
		}
		
		try
		{
			// Declared final so the rate button's anonymous listener can capture it; the arguments
			// are expected in the order id, title, message, rate, decline, later.
			final String appId			= args[0].getAsString();
			String title				= args[1].getAsString();
			String message 				= args[2].getAsString();
			String rate					= args[3].getAsString();
			String decline				= args[4].getAsString();
			String later				= args[5].getAsString();
		
			// Every view is built on the calling activity; the padding of 4, 10, 4 and 20 puts
			// more space below the message than above it.
			Dialog dialog = new Dialog(context.getActivity());
			dialog.setTitle(title);
			
			LinearLayout ll = new LinearLayout(context.getActivity());
			ll.setOrientation(LinearLayout.VERTICAL);
			
			TextView tv = new TextView(context.getActivity());
			tv.setText(message);
			tv.setPadding(4, 10, 4, 20);
			ll.addView(tv);
			
			Button b1 = new Button(context.getActivity());
			b1.setText(rate);
			b1.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Listeners read the static context rather than the captured parameter, so
					// after dispose sets it to null a click dispatches nothing.
					if (ApplicationRaterExtension.context != null)
					{
						ApplicationRaterExtension.context.getActivity().startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appId))
						);
						ApplicationRaterExtension.context.dispatchStatusEventAsync(ApplicationRaterEvents.SELECTED_RATE, "");
						ApplicationRaterExtension.rateDialog.dismiss();
						ApplicationRaterExtension.rateDialog = null;
					}
				}
			});
			ll.addView(b1);
			
			
			// Buttons are stacked as rate, later, decline, which differs from the argument order.
			Button b2 = new Button(context.getActivity());
			b2.setText(later);
			b2.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					if (ApplicationRaterExtension.context != null)
					{
						ApplicationRaterExtension.context.dispatchStatusEventAsync(ApplicationRaterEvents.SELECTED_LATER, "");
						ApplicationRaterExtension.rateDialog.dismiss();
						ApplicationRaterExtension.rateDialog = null;
					}
				}
			});
			ll.addView(b2);
			
			
			Button b3 = new Button(context.getActivity());
			b3.setText(decline);
			b3.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					if (ApplicationRaterExtension.context != null)
					{
						ApplicationRaterExtension.context.dispatchStatusEventAsync(ApplicationRaterEvents.SELECTED_DECLINE, "");
						ApplicationRaterExtension.rateDialog.dismiss();
						ApplicationRaterExtension.rateDialog = null;
					}
				}
			});
			ll.addView(b3);
			
			
			dialog.setContentView(ll);
			
			// Cancelling already dismisses the dialog, so this listener only reports the cancel
			// and clears the field.
			dialog.setOnCancelListener( new DialogInterface.OnCancelListener() 
			{
				@Override
				public void onCancel(DialogInterface dialog) 
				{
					if (ApplicationRaterExtension.context != null)
					{
						ApplicationRaterExtension.context.dispatchStatusEventAsync(ApplicationRaterEvents.CANCELLED, "");
						ApplicationRaterExtension.rateDialog = null;
					}
				}
			});
			
			// The dialog is stored before it is shown, so the button listeners can dismiss it
			// through the field.
			ApplicationRaterExtension.rateDialog = dialog;
			
			ApplicationRaterExtension.rateDialog.show();
			// This uses the static context that createContext set, not the context passed to this
			// call.
			ApplicationRaterExtension.context.dispatchStatusEventAsync(ApplicationRaterEvents.DIALOG_DISPLAYED, "");
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}
		return null;
	}

}
