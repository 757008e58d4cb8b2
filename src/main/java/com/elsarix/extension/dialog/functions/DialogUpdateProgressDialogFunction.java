/*
 * Sets the progress of the shared progress dialog from a fraction. The id argument is only logged.
 * Returns true when a dialog is open and false otherwise.
 */
package com.elsarix.extension.dialog.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DialogUpdateProgressDialogFunction implements FREFunction 
{
	
	public static String TAG = "com.elsarix.Dialog::DialogUpdateProgressDialogFunction";

	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		Log.i( TAG, "call" );
		
		FREObject result = null;
		try
		{			
			if (DialogShowProgressDialogFunction.myProgressDialog != null)
			{
				int id						= args[0].getAsInt();
				// The fraction is scaled and then truncated, so 0.456 becomes 45.6 and is set as
				// 45.
				double progress 			= args[1].getAsDouble() * 100.0;
				
				Log.i( TAG, Integer.toString(id)+"::"+Integer.toString((int)progress) );
				DialogShowProgressDialogFunction.myProgressDialog.setProgress( (int)progress );
				result = FREObject.newObject( true );
			}
			else
			{
				result = FREObject.newObject( false );				
			}
			
		}
		catch (Exception e) 
		{
		    // After an exception the message is logged and the result is null.
		    Log.d(TAG, e.toString());
		}	
		
		return result;
	}
}
