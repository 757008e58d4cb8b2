// Stands in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; written from this project's callers.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;
	private final List<String> statusEvents = new ArrayList<String>();


	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();


	public Activity getActivity()
	{
		return activity;
	}


	public void dispatchStatusEventAsync( String code, String level )
	{
		// This only queues "code level" for the host. AIR delivers a StatusEvent to ActionScript.
		statusEvents.add( code + " " + level );
	}


	/**
	 * Resolves "type.name" (as "drawable.icon") to the id of the application's resource, 0 when there is none.
	 */
	public int getResourceId( String name )
	{
		int dot = name.indexOf( '.' );
		return activity.getResources().getIdentifier( name.substring( dot + 1 ), name.substring( 0, dot ), activity.getPackageName() );
	}


	/**
	 * Host side: the runtime hands the context the application's Activity.
	 */
	public void setActivity( Activity activity )
	{
		this.activity = activity;
	}


	/**
	 * Host side: the status events dispatched since the last call, oldest first, each as "code level".
	 */
	public List<String> takeStatusEvents()
	{
		List<String> events = new ArrayList<String>( statusEvents );
		statusEvents.clear();
		return events;
	}
}
