/*
 * Notification record holding three numeric ids, a title, a description and a number.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SpaceNotificationEntity {

	public long cid;
	
	public long mid;
	
	public long pid;
	
	public String title;
	
	public String description;
	
	public long number;
}
