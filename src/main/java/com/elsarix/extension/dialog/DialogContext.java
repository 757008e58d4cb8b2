/*
 * Registers the functions the ActionScript side calls by name, and keeps a list of open alert
 * dialogs keyed by integer ids that the caller supplies. The show functions append references, and
 * button listeners, cancel listeners and dismissDialog remove them by id through the two lookup
 * helpers. VERSION and IMPLEMENTATION are the strings returned by the version and implementation
 * functions.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.dialog.functions.DialogDismissDialogFunction;
import com.elsarix.extension.dialog.functions.DialogDismissProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogImplementationFunction;
import com.elsarix.extension.dialog.functions.DialogIsSupportedFunction;
import com.elsarix.extension.dialog.functions.DialogShowAlertDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowMultipleChoiceDialog;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogUpdateProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogVersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogContext extends FREContext
{
	
	public static String 		 	VERSION 			= "1.4";
	public static String 		 	IMPLEMENTATION 		= "Android";
	
	/**
	 * Nothing prevents duplicate ids here; both helpers act only on the first match.
	 */
	public ArrayList<DialogReference> dialogs = new ArrayList<DialogReference>();
	
	
	
	@Override
	public void dispose() 
	{
		// This empties the list but does not dismiss the dialogs it referenced.
		this.dialogs.clear();
	}

	
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// A fresh map and fresh function objects are built on each call; the keys are the names
		// the runtime uses to invoke them.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("isSupported", 					new DialogIsSupportedFunction());
		functionMap.put("version", 						new DialogVersionFunction());
		functionMap.put("implementation", 				new DialogImplementationFunction());
		functionMap.put("showAlertDialog", 				new DialogShowAlertDialogFunction());
		functionMap.put("showMultipleChoiceDialog", 	new DialogShowMultipleChoiceDialog());
		functionMap.put("dismissDialog", 				new DialogDismissDialogFunction());
		functionMap.put("showProgressDialog", 			new DialogShowProgressDialogFunction());
		functionMap.put("updateProgressDialog", 		new DialogUpdateProgressDialogFunction());
		functionMap.put("dismissProgressDialog", 		new DialogDismissProgressDialogFunction());
		
		return functionMap;
	}
	
	
	
	/**
	 * Scans the list linearly and returns the first reference with this id, or null. With ids [3,
	 * 5], asking for 5 returns the second entry and asking for 9 returns null.
	 */
	public DialogReference getDialogReference( int id )
	{
		for (int i=0; i<this.dialogs.size(); i++)
		{
			DialogReference dialog = this.dialogs.get(i);
			if (dialog.id == id)
			{
				return dialog;
			}
		}
		
		return null;
	}
	
	
	
	/**
	 * Removes only the first reference with this id and reports whether one was found; an id that
	 * is already gone returns false.
	 */
	public Boolean removeDialogReference( int id )
	{
		for (int i=0; i<this.dialogs.size(); i++)
		{
			DialogReference dialog = this.dialogs.get(i);
			if (dialog.id == id)
			{
				this.dialogs.remove(i);
				return true;
			}
		}
		
		return false;
	}
	
}
