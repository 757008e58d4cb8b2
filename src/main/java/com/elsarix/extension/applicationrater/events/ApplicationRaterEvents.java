/*
 * Status event codes for the rate dialog: one when it appears, one for each of the three buttons
 * and one when it is cancelled.
 */
package com.elsarix.extension.applicationrater.events;

public class ApplicationRaterEvents 
{
	
	public static String DIALOG_DISPLAYED 	= "applicationrater:dialog:displayed";
	public static String SELECTED_RATE 		= "applicationrater:selected:rate";
	public static String SELECTED_LATER 	= "applicationrater:selected:later";
	public static String SELECTED_DECLINE 	= "applicationrater:selected:decline";
	public static String CANCELLED 			= "applicationrater:cancelled";

	
}
