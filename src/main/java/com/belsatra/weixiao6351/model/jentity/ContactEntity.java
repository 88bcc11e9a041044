/*
 * Contact record with private profile fields behind getters and setters, plus public isSelected
 * and isTitleBar flags. It can be built empty or copied from a ContactPersonEntity with an
 * explicit role. The nested TYPE class holds the category codes 1 to 6.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ContactEntity {

	private String avatar;
	private int friend; // 0：未加好友，1：已加好友
	private String name;
	private int role;
	private String title;
	private long uid;
	public boolean isSelected;

	public boolean isTitleBar;

	/**
	 * Leaves every field at its default: null strings, zero numbers and false flags.
	 */
	public ContactEntity() {}
	
	/**
	 * Copies uid, title, avatar, friend and name from entity through its getters and takes role
	 * from the argument; isSelected and isTitleBar stay false.
	 */
	public ContactEntity(ContactPersonEntity entity, int role) {
		this.uid = (int) entity.getUid();
		this.title = entity.getTitle();
		this.avatar = entity.getAvatar();
		this.friend = entity.getFriend();
		this.name = entity.getName();
		this.role = role;
	}
	
	public String getAvatar() {
		return avatar;
	}

	public int getFriend() {
		return friend;
	}

	public String getName() {
		return name;
	}

	public int getRole() {
		return role;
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

	public void setRole(int role) {
		this.role = role;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public static class TYPE {
		/** 好友*/
		public static final int FRIENDS = 1;
		/** 同学*/
		public static final int CLASSMITE = 2;
		/** 家长*/
		public static final int PARENTS = 3;
		/** 老师*/
		public static final int TEACHER = 4;
		/** 教育局*/
		public static final int BUREAU = 5;
		/** 下属班校*/
		public static final int SUBORDINATE = 6;
	}
}
