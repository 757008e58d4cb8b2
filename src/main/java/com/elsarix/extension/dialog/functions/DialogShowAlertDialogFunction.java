/*
 * Builds an alert dialog from an id, title, message, cancel label and comma-separated other
 * labels, registers it in the context's list under that id, and shows it. An empty title or
 * message is left unset, and an empty cancel label leaves out the negative button. Only the first
 * two other labels become the positive and neutral buttons. Each button, and cancel, dispatches
 * DIALOG_CLOSED with "id:index" and removes the reference; cancel also sends DIALOG_CANCELLED
 * first. Exceptions print a stack trace, and the function always returns null.
 */
package com.elsarix.extension.dialog.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogShowAlertDialogFunction implements FREFunction 
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{		
		// The builder is created before the try block, on the calling activity.
		AlertDialog.Builder builder = new AlertDialog.Builder( context.getActivity() );
		
		try
		{
			// Declared final so every listener below can capture it for its event payload and its
			// removal call.
			final int id 			= args[0].getAsInt();
			String title 			= args[1].getAsString();
			String message 			= args[2].getAsString();
			String cancelLabel 		= args[3].getAsString();
			String otherLabels 		= args[4].getAsString();
			
			if (title.length() > 0)
				builder.setTitle(title);
			
			if (message.length() > 0)
				builder.setMessage(message);
			
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
			{
			    @Override
				public void onCancel(DialogInterface dialog) 
			    {
			    	if (DialogExtension.context != null)
					{
			    		// A cancel sends both events, each with index -1, e.g. "3:-1" for id 3.
			    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString(id)+":-1" );
			    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED,    Integer.toString(id)+":-1" );
						DialogExtension.context.removeDialogReference( id );
					}
			    }
			});
			
			
			if (cancelLabel.length() > 0)
				builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int item) 
					{
						if (DialogExtension.context != null)
						{
				    		// The cancel button reports index 0, e.g. "3:0" for id 3.
				    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString(id)+":0" );
							DialogExtension.context.removeDialogReference( id );
						}
					}
				});
			
			
			if (otherLabels.length() > 0)
			{
				// For "OK,Later,Never", OK becomes the positive button (index 1), Later the
				// neutral one (index 2), and Never is dropped. A lone "," splits into an empty
				// array and adds no button, which is why the length is checked.
				String[] labels = otherLabels.split(",");
				if (labels.length > 0)
				{
			        builder.setPositiveButton(labels[0], new DialogInterface.OnClickListener() 
			        {
						public void onClick(DialogInterface dialog, int item) 
						{
							if (DialogExtension.context != null)
							{
					    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString(id)+":1" );
								DialogExtension.context.removeDialogReference( id );
							}
						}
			        });
				}
				if (labels.length > 1)
				{
			        builder.setNeutralButton(labels[1], new DialogInterface.OnClickListener() 
				    {
						public void onClick(DialogInterface dialog, int item) 
						{
							if (DialogExtension.context != null)
							{
					    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString(id)+":2" );
								DialogExtension.context.removeDialogReference( id );
							}
						}
				    });
				}
				
			}
			
			DialogReference ref = new DialogReference();
			ref.id = id;
			ref.dialog = builder.create();
			
			// The reference is added before show, so a click can find and remove it.
			DialogExtension.context.dialogs.add(ref);
			ref.dialog.show();

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
