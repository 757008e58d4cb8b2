/*
 * Keeps the one runtime context and the rating dialog on screen in static fields, so the show
 * function and its button listeners can reach both; dispose dismisses any open dialog.
 */
package com.elsarix.extension.applicationrater;

import android.app.Dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ApplicationRaterExtension implements FREExtension 
{

	public static FREContext context;
	
	public static Dialog rateDialog;
	
	
	@Override
	public void initialize() 
	{
		rateDialog = null;
	}

	@Override
	public FREContext createContext(String type) 
	{
		context = new ApplicationRaterContext();
		return context;
	}

	@Override
	public void dispose()
	{
		if (rateDialog != null)
			rateDialog.dismiss();
		
		context = null;
	}

}
