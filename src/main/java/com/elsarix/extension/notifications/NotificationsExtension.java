/*
 * Creates the notifications context and keeps it in a static field that the receiver and notify
 * callbacks use to dispatch events; dispose clears it.
 */
package com.elsarix.extension.notifications;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NotificationsExtension implements FREExtension
{

	public void initialize()
	{
	}


	public FREContext createContext(String type)
	{
		context = new NotificationsContext();
		return context;
	}


	public void dispose()
	{
		context = null;
	}


	public static FREContext context;

}
