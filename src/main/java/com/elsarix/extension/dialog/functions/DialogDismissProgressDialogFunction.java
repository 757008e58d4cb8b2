/*
 * Dismisses the single progress dialog held in DialogShowProgressDialogFunction's static fields
 * and dispatches DIALOG_CLOSED with "id:-1". Then it resets those fields so a new progress dialog
 * can be shown.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogDismissProgressDialogFunction implements FREFunction 
{
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{			
			if (DialogShowProgressDialogFunction.myProgressDialog != null)
			{
				DialogShowProgressDialogFunction.myProgressDialog.dismiss();
				
				int id = DialogShowProgressDialogFunction.id;
				// For a stored id of 4 the level string is "4:-1".
				DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString(id)+":-1" );
				
				DialogShowProgressDialogFunction.myProgressDialog = null;
				DialogShowProgressDialogFunction.id = -1;
				
				result = FREObject.newObject( true );
			}
			else
			{
				// Returns false when no progress dialog is showing; exceptions are swallowed, so
				// the result is null.
				result = FREObject.newObject( false );				
			}
		}
		catch (Exception e) 
		{
		    
		}
		return result;
	}

}
