/*
 * Serializable thread page: delete and error fields, an order string, the thread itself, its posts
 * and a browse history.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumsReplyListEntity implements Serializable {
	public int delete;
	public String error;
	public String order;
	public ForumThread thread;
	public ForumsPostsEntity posts;
	public BrowseRecordListEntity history;

	/**
	 * ForumThread holds the opening post: author fields, subject, message, one pic and a pics
	 * list, replynum as a string and an int expectedtime.
	 */
	public static class ForumThread implements Serializable {
		public long uid;
		public String username;
		public String name;
		public String avatar;
		public String subject;
		public String message;
		public String pic;
		public ArrayList<String> pics;
		public long dateline;
		public String replynum;
		public int expectedtime;
	}
}
