/*
 * Serializable forum reply holding ids, author fields, text, one pic and a dateline. It can be
 * created empty or copied from a ReplyResultEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ForumsReplyEntity implements Serializable {
	public long pid;
	public long tid;
	public long uid;
	public String username;
	public String avatar;
	public String message;
	public String pic;
	public long dateline;
	public String num;

	public ForumsReplyEntity() {
	}

	/**
	 * Copies a reply just sent, as the server answered it.
	 */
	public ForumsReplyEntity(ReplyResultEntity reply) {
		this.pid = reply.pid;
		this.tid = reply.tid;
		this.uid = reply.uid;
		this.username = reply.username;
		this.avatar = reply.avatar;
		this.message = reply.message;
		this.pic = reply.pic;
		// num is not copied, so a reply built this way keeps num null.
		this.dateline = reply.dateline;
	}
}
