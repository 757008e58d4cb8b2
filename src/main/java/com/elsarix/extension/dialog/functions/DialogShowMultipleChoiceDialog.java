/*
 * Shows a list dialog whose items come from the comma-separated fourth argument, registered in the
 * context's list under the id from the first argument. Choosing item n dispatches DIALOG_CLOSED
 * with "id:n" and removes the reference. Cancelling dispatches DIALOG_CANCELLED and then
 * DIALOG_CLOSED, each with "id:-1". Only the four listed exception types are caught and printed,
 * and the function always returns null.
 */
package com.elsarix.extension.dialog.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogShowMultipleChoiceDialog implements FREFunction 
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{		
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder( context.getActivity() );
			
			// Declared final so the item and cancel listeners can capture it.
			final int id 			= args[0].getAsInt();
			String title 			= args[1].getAsString();
			String otherLabels 		= args[3].getAsString();
			
			if (title.length() > 0)
				builder.setTitle(title);
			
			
			// "Red,Green,Blue" gives three items indexed 0 to 2; an empty string gives a single
			// empty item.
			String[] labels = otherLabels.split(",");
			
			
		
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
			{
			    @Override
				public void onCancel(DialogInterface dialog) 
			    {
			    	if (DialogExtension.context != null)
					{
			    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString(id)+":-1" );
			    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED,    Integer.toString(id)+":-1" );
						DialogExtension.context.removeDialogReference( id );
					}
			    }
			});
			
			
			builder.setItems(labels, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int item) 
				{
					if (DialogExtension.context != null)
					{
			    		// For id 7, tapping Blue sends "7:2".
			    		DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString(id)+":"+Integer.toString(item) );
						DialogExtension.context.removeDialogReference( id );
					}
				}
	        });
			
			
			DialogReference ref = new DialogReference();
			ref.id = id;
			ref.dialog = builder.create();
			
			// The reference is registered before show, so a selection or cancel can remove it.
			DialogExtension.context.dialogs.add(ref);
			ref.dialog.show();
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (FRETypeMismatchException e) 
		{
			e.printStackTrace();
		} 
		catch (FREInvalidObjectException e) 
		{
			e.printStackTrace();
		} 
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
