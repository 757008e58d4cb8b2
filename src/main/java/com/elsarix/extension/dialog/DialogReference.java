/*
 * Pairs a shown alert dialog with the caller's integer id for lookup.
 */
package com.elsarix.extension.dialog;

import android.app.AlertDialog;

public class DialogReference
{
	
	public AlertDialog	dialog;
	public int			id;
	
	
}
