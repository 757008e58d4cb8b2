/*
 * Returns the DialogContext.IMPLEMENTATION string to ActionScript; on a wrong-thread exception the
 * result stays null.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogContext;

public class DialogImplementationFunction implements FREFunction  
{

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) 
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( DialogContext.IMPLEMENTATION );
		}
		catch (FREWrongThreadException e) 
		{
		}
		return result;
	}

}
