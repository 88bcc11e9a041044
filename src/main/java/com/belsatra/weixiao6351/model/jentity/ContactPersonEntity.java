/*
 * Serializable record of one contact: a uid, name, avatar and title, plus two int values, friend
 * and authority. Each of these has a plain getter and setter.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ContactPersonEntity implements Serializable {
	private long uid;
	private String name;
	private String avatar;
	private String title;
	private int friend;
	private int authority;
	/**
	 * Unlike the fields above, sortLetters and spacenote are public and have no accessors, so code
	 * reads and writes them directly.
	 */
	public String sortLetters;
	public String spacenote;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getFriend() {
		return friend;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}

	public int getAuthority() {
		return authority;
	}

	public void setAuthority(int authority) {
		this.authority = authority;
	}
}
