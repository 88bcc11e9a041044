/*
 * Holds one reply record as public fields and derives display values from them: the reply text and
 * its quoted part both come from message, and the time string comes from dateline.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.DateUtils;

public class ReplyResultEntity {
	public long pid;
	public long tid;
	public long tagid;
	public long uid;
	public String avatar;
	public String username;
	public long dateline;
	public String message;
	public String ip;
	public String pic;
	public long isthread;
	public String hotuser;

	public String getReply() {
		return StringUtils.stripQuote(message);
	}

	 public String getReplyReply() {
	 return StringUtils.getQuote(message);
	 }

	public String getTime() {
		// The factor of 1000 turns a seconds count into the milliseconds DateUtils.formatTime
		// takes, so a dateline of 90 is formatted as 90000.
		return DateUtils.formatTime(dateline * 1000L);
	}
}
