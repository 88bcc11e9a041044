/*
 * Two public int counters, with no logic beyond the fields.
 */
package com.belsatra.weixiao6351.model.jentity;

public class MyWikiHomeEntity {
	
	/**
	 * 订阅词条的数量
	 */
	public int subscribedWikiCount;
	
	/**
	 * 订阅者的数量
	 */
	public int subscriberCount;

}
