/*
 * Serializable thread summary. replynum, viewnum, digest and stick arrive as strings, so any
 * numeric use has to parse them first.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ForumsListEntity implements Serializable {
	public long tid;
	public long uid;
	public String username;
	public String name;
	public String avatar;
	public String subject;
	public long dateline;
	public String replynum;
	public String viewnum;
	public String digest;
	public String stick;
}
