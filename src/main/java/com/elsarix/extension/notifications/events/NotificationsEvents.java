/*
 * Event codes sent to ActionScript when a notification is selected or displayed.
 */
package com.elsarix.extension.notifications.events;

public class NotificationsEvents 
{
	
	
	public static String NOTIFICATION_SELECTED  = "notification:selected";
	public static String NOTIFICATION_DISPLAYED = "notification:displayed";
	

}
