/*
 * Answers true to isSupported; if the boolean can't be built on this thread, the exception is
 * swallowed and the caller gets null.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class DialogIsSupportedFunction implements FREFunction  
{

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) 
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( true );
		}
		catch (FREWrongThreadException e) 
		{
		}
		return result;
	}

}
