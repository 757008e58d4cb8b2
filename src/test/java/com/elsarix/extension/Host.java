package com.elsarix.extension;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR host's part, as the tests and the example take it: starts an extension and calls its functions by name.
 */
public final class Host
{
	/**
	 * Order matters. The Activity must be set before any function runs, since functions read it
	 * from the context.
	 */
	public static FREContext start( FREExtension extension, Activity activity )
	{
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( activity );
		return context;
	}


	/**
	 * Calls the function registered under name with the arguments as ActionScript values, then lets Android run what it posted.
	 */
	public static FREObject call( FREContext context, String name, Object... args )
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
			objects[i] = new FREObject( args[i] );
		FREObject result = context.getFunctions().get( name ).call( context, objects );
		idle();
		return result;
	}


	public static void idle()
	{
		// Runs only main-looper tasks already due. Delayed posts stay queued until the clock is
		// advanced.
		shadowOf( Looper.getMainLooper() ).idle();
	}
}
