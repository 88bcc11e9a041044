/*
 * Serializable record of one home item holding string ids, subject, message, author name, school,
 * avatar, dateline and likes, plus the boolean subuid. Only likes and subuid have setters, so they
 * are the only fields public methods can change after the record is filled.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiHomeEntity implements Serializable {
	private String tid;
	private String uid;
	private String subject;
	private String message;
	private String name;
	private String school;
	private String avatar;
	private String dateline;
	private String likes;
	private boolean subuid;

	public String getTid() {
		return tid;
	}

	public String getUid() {
		return uid;
	}

	public String getSubject() {
		return subject;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getSchool() {
		return school;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDateline() {
		return dateline;
	}

	public String getLikes() {
		return likes;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public boolean isSubuid() {
		return subuid;
	}

	public void setSubuid(boolean subuid) {
		this.subuid = subuid;
	}
}
