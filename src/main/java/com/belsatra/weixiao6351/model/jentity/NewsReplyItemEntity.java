/*
 * Serializable reply item; uid, cid and tid start at 0 until they are filled.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class NewsReplyItemEntity implements Serializable {
	
	public String name;
	
	public long uid = 0;
	
	public long cid = 0;
	
	/** 资讯新闻tid */
	public long tid = 0; 
	
	public String avatar;
	
	public String message;
	
	public long dateline;
	
	public long updatetime;
}
