/*
 * User id, name, avatar, dateline text and line count for one circle love record.
 */
package com.belsatra.weixiao6351.model.jentity;

public class CircleLoveEntity {

	public long uid;
	public String name;
	public String avatar;
	public String dateline;
	public int line;
}
