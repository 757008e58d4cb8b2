/*
 * Shows one progress dialog at a time and keeps it, with its id, in static fields that the update
 * and dismiss functions share. The arguments are id, style, title, message, cancelable flag and
 * theme name. The theme is mapped to a ProgressDialog theme constant, and the style chooses a
 * horizontal bar or a spinner. Returns true when shown, false when one is already open, and null
 * after a logged exception.
 */
package com.elsarix.extension.dialog.functions;

import android.app.ProgressDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.listeners.ProgressDialogListener;

public class DialogShowProgressDialogFunction implements FREFunction 
{
	
	public static String TAG = "com.elsarix.Dialog::DialogShowProgressDialogFunction";

	
	/**
	 * Null means no progress dialog is open; this function sets it and the dismiss function clears
	 * it.
	 */
	public static ProgressDialog myProgressDialog = null;
	/**
	 * Holds the id of the open progress dialog for the close event; -1 when none is open.
	 */
	public static int id = -1;

	
	
	/**
	 * Theme names the caller may pass; getThemeId maps each to a platform constant.
	 */
	public static String THEME_DEVICE_DEFAULT_DARK 	= "default:dark";
	public static String THEME_DEVICE_DEFAULT_LIGHT	= "default:light";
	public static String THEME_DARK  				= "dark";
	public static String THEME_LIGHT  				= "light";
	public static String THEME_TRADITIONAL  		= "traditional";	
	
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{			
			if (myProgressDialog == null)
			{
				id 					= args[0].getAsInt();
				String style		= args[1].getAsString();
				String title 		= args[2].getAsString();
				String message 		= args[3].getAsString();
				// Defaults to cancelable when only four arguments arrive.
				Boolean cancelable	= true;
				if (args.length > 4)
					cancelable 		= args[4].getAsBool();
				
				// The theme is read from the sixth argument; if it is missing the exception is
				// logged and null is returned, with no dialog created.
				String theme 		= args[5].getAsString();
				
					
				int themeId = getThemeId( theme );
				
				myProgressDialog 	= new ProgressDialog( context.getActivity(), themeId );
				
				myProgressDialog.setTitle( title );
				myProgressDialog.setMessage( message );
			    myProgressDialog.setCancelable( cancelable );
			    
			    // "determinate", "horizontal" and "annular" give a horizontal bar that the update
			    // function fills; any other style, such as "indeterminate", gives a spinner.
			    if (style.equals("determinate") || style.equals("horizontal") || style.equals("annular"))
			    	myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			    else
			    	myProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			    
			    // A cancel listener is attached only when the user can cancel.
			    if (cancelable)
			    	myProgressDialog.setOnCancelListener( new ProgressDialogListener() );
			    
			    myProgressDialog.show();
			    
			    result = FREObject.newObject( true );
			}
			else
			{
				result = FREObject.newObject( false );				
			}
			
		}
		catch (Exception e) 
		{
		    Log.d(TAG, e.getMessage());
		}	
		
		return result;
	}
	
	
	
	/**
	 * Any unrecognised name, such as "holo", falls back to the traditional theme, the same as
	 * "traditional".
	 */
	private int getThemeId( String theme )
	{
		if (theme.equals(THEME_DEVICE_DEFAULT_DARK))
		{
			return ProgressDialog.THEME_DEVICE_DEFAULT_DARK;
		}
		else if (theme.equals(THEME_DEVICE_DEFAULT_LIGHT))
		{
			return ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT;
		}
		else if (theme.equals(THEME_DARK))
		{
			return ProgressDialog.THEME_HOLO_DARK;
		}
		else if (theme.equals(THEME_LIGHT))
		{
			return ProgressDialog.THEME_HOLO_LIGHT;
		}
		else if (theme.equals(THEME_TRADITIONAL))
		{
			return ProgressDialog.THEME_TRADITIONAL;
		}
		else 
		{
			return ProgressDialog.THEME_TRADITIONAL;
			
		}

	
	}

	
}
