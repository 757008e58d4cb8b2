/*
 * Reports a cancelled progress dialog to ActionScript as an event, then clears the shared static
 * dialog reference and id kept by DialogShowProgressDialogFunction so that no dialog counts as
 * open.
 */
package com.elsarix.extension.dialog.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvents;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;

public class ProgressDialogListener implements DialogInterface.OnCancelListener
{

	@Override
	// if the user presses the back button on the activity then cancel is triggered
	public void onCancel(DialogInterface dialog) {
        Log.d(TAG,"onCancel");
        if (DialogExtension.context != null) {
            // The payload is the dialog id followed by ":-1", so id 3 gives "3:-1"; the state is
            // reset only when a context exists to receive the event.
            DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString(DialogShowProgressDialogFunction.id)+":-1" );

            DialogShowProgressDialogFunction.myProgressDialog = null;
            DialogShowProgressDialogFunction.id = -1;
        }
	}
	
	public static String TAG = "com.elsarix.Dialog::ProgressDialogListener";
	
}
