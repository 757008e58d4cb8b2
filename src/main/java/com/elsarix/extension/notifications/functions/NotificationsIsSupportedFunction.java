/*
 * Reports support by returning an ActionScript true; a wrong-thread failure is swallowed and the
 * caller gets null instead.
 */
package com.elsarix.extension.notifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class NotificationsIsSupportedFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args) 
    {
        FREObject result = null;
		try {
			result = FREObject.newObject( true );
		} catch (FREWrongThreadException e) { }
        return result;
    }

    
}
