/*
 * Cancels the alert dialog registered under the given id, removes its reference and returns true,
 * or returns false when no reference has that id. Cancelling runs the cancel listener set by the
 * show functions, which dispatches the cancelled and closed events. On an exception it logs and
 * returns null.
 */
package com.elsarix.extension.dialog.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;

public class DialogDismissDialogFunction implements FREFunction 
{
	
	public static String TAG = "com.elsarix.Dialog::DialogDismissDialogFunction";

	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			int id = args[0].getAsInt();
			
			Log.i( TAG, String.format("Closing dialog id=%d",id) );
			DialogReference dialog = DialogExtension.context.getDialogReference( id );
			if (dialog != null)
			{
				Log.i( TAG, "Found Dialog and calling cancel" );
				dialog.dialog.cancel();
				DialogExtension.context.removeDialogReference( id );
				result = FREObject.newObject(true);
			}
			else
			{
				Log.e( TAG, "Dialog not found" );
				result = FREObject.newObject(false);
			}
		} 
		catch (Exception e) 
		{
			Log.e(TAG, e.toString());
		}
		return result;

	}

}
