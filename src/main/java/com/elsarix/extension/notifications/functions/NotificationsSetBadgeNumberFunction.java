/*
 * Handles setBadgeNumber by returning null without reading its arguments or changing any state.
 */
package com.elsarix.extension.notifications.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NotificationsSetBadgeNumberFunction implements FREFunction
{

    @Override
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject result = null;
        return result;
    }

    
}
