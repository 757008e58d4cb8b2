/*
 * Keeps the latest DialogContext in a static field for the functions and listeners; createContext
 * replaces it for any type, and dispose nulls it.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DialogExtension implements FREExtension
{
	public static DialogContext			context;
	
	
	@Override
	public void initialize() 
	{
	}

	
	@Override
	public FREContext createContext(String type) 
	{
		context = new DialogContext();			
		return context;
	}

	
	@Override
	public void dispose() 
	{
		context = null;	
	}

}
