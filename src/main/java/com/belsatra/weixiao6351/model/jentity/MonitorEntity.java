/*
 * Plain data holder pairing a description string with a url string.
 */
package com.belsatra.weixiao6351.model.jentity;

public class MonitorEntity {
	
	public String description;
	public String url;
	
}
