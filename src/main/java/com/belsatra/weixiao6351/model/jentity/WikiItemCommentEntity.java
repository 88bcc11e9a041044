/*
 * Serializable comment record with public pid, uid, name, avatar, message and a long dateline,
 * read and written directly.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiItemCommentEntity implements Serializable {
	public long pid;
	public long uid;
	public String name;
	public String avatar;
	public String message;
	public long dateline;
}
