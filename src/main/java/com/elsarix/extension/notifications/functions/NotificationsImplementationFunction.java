/*
 * Returns the platform name NotificationsContext.IMPLEMENTATION to ActionScript.
 */
package com.elsarix.extension.notifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.notifications.NotificationsContext;

public class NotificationsImplementationFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args) 
    {
        FREObject result = null;
		try {
			result = FREObject.newObject( NotificationsContext.IMPLEMENTATION );
		} catch (FREWrongThreadException e) { }
        // If the call runs on the wrong thread, the exception is swallowed and null is returned.
        return result;
    }

    
}
