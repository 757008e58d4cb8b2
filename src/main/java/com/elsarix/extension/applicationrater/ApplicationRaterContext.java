/*
 * Registers the rate-dialog function under "showRateDialog", the only name the host can call on
 * this context; dispose has no state to release.
 */
package com.elsarix.extension.applicationrater;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.applicationrater.functions.ApplicationRaterShowRateDialogFunction;

import java.util.HashMap;
import java.util.Map;

public class ApplicationRaterContext extends FREContext
{
	
	@Override
	public void dispose() 
	{
	}

	
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("showRateDialog", 				new ApplicationRaterShowRateDialogFunction());
		
		return functionMap;
	}
	
}
