/*
 * Serializable feedback message with its own id, myUid, fromId and toId, type and status codes,
 * create and update times, text and an int read flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class FeedbackEntity implements Serializable {
	public long id;
	public long myUid;
	public long fromId;
	public long toId;
	public int type;
	public int status;
	public long createTime;
	public long updateTime;
	public String message;
	public int isReaded;
	/** Formatted time of a time label; not stored. */
	public String formateTime;

	public FeedbackEntity() {
	}

	/**
	 * The parameters take fromId and toId before myUid, so arguments must follow that order. type
	 * and formateTime are left unset.
	 */
	public FeedbackEntity(long id, long fromId, long toId, long myUid, int status, long createTime, long updateTime, String message, int isReaded) {
		this.id = id;
		this.fromId = fromId;
		this.toId = toId;
		this.myUid = myUid;
		this.status = status;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.message = message;
		this.isReaded = isReaded;
	}

	/**
	 * Replies from the school carry fromId 123456; everything else was sent by this user.
	 */
	public boolean isSend() {
		// A feedback built with the no-argument constructor has fromId 0, so it counts as sent.
		return fromId != 123456L;
	}
}
