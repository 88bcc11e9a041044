/*
 * Per-class news status; cid is held as a String, not a long.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ClassHasNewEntity {
	public String cid;//班级id
	public int type;//0无新通知，1有新通知，超过两个星期无活动，2数据错误
	public String title;//有新通知时，改变的地方
}
