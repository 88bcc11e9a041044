package com.belsatra.weixiao6351.model.jentity;

/**
 * Pairs a class id with an assistant activity's id and name.
 */
public class ApplyEntity {

	public long cid;//所在班级id
	public long id;//小助手活动id
	public String tagname;//小助手活动
	
}
