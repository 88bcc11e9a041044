/*
 * Holds an int count with two long values, friend and last.
 */
package com.belsatra.weixiao6351.model.jentity;

public class MsgUnreadCountItemEntity {
	
	public int count;
	
	public long friend;
	
	public long last;
	
}
