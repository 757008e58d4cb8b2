/*
 * Status event codes; the level string carries "id:index" with -1 for no button.
 */
package com.elsarix.extension.dialog.events;

public class DialogEvents 
{
	
	public static String DIALOG_CLOSED 		= "dialog:closed";
	public static String DIALOG_CANCELLED 	= "dialog:cancelled";

	
}
