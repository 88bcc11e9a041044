/*
 * Reply record whose helpers derive display text. getTime formats dateline scaled by 1000, and
 * getReply and getReplyReply pass message to StringUtils.stripQuote and StringUtils.getQuote.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;

public class ReplyEntity {
	
	public long pid;
	
	public long uid;
	
	public String username;
	
	public String avatar;
	
	public String pic;
	
	public String message;
	
	public long dateline;
	
	public long num;
	
	public String ext;
	
	/**
	 * dateline times 1000 goes to DateUtils.formatTime; for example, 1700 becomes 1700000.
	 */
	public String getTime() {
		return DateUtils.formatTime(dateline*1000);
	}
	
	public String getReply() {
		return StringUtils.stripQuote(message);
	}
	
	public String getReplyReply() {
		return StringUtils.getQuote(message);
	}
}
