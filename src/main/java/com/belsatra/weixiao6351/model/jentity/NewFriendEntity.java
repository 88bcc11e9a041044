/*
 * Serializable record of a user with friend status, uid, name, avatar, title, note and a
 * timestamp. Every getter and setter passes its value through unchanged, except getTime, which
 * scales the timestamp to milliseconds and formats it with DateUtils.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.controller.utils.DateUtils;

import java.io.Serializable;

public class NewFriendEntity implements Serializable {
	// 是否是朋友
	private int friend;
	// 用户uid
	private long uid;
	// 用户名称
	private String name;
	// 用户头像
	private String avatar;

	private String title;
	// 验证信息
	private String note;

	/**
	 * getTime multiplies this by 1000 before passing it to DateUtils.formatTime; for example, 1500
	 * becomes 1500000.
	 */
	private long timestamp;

	public String getAvatar() {
		return avatar;
	}

	public int getFriend() {
		return friend;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}
	
	public String getTime() {
		return DateUtils.formatTime(timestamp*1000);
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public String getTitle() {
		return title;
	}
	
	public long getUid() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}
