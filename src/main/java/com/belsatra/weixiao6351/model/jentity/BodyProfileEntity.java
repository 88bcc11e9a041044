/*
 * Holds the uid, number, cid and sid ids as longs.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BodyProfileEntity {
	public long uid;
	public long number;
	public long cid;
	public long sid; //物检项目列表的义务检查标记真实有意义的id
}
