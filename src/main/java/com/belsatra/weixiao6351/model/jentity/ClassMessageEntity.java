/*
 * Serializable class message record whose ten fields are private. They are reached only through
 * plain getter and setter pairs, none of which checks or converts its value.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassMessageEntity implements Serializable {
	private long mappid;
	private long uid;
	private String realname;
	/**
	 * grade is a String here, while ClassMasterEntity and ClassMemberManagementEntity keep grade
	 * as an int.
	 */
	private String grade;
	private String msg;
	/**
	 * result and processed are plain int codes; this class defines no constants for them.
	 */
	private int result;
	private int processed;
	private long dateline;
	private String description;
	private String avatar;

	public String getAvatar() {
		return avatar;
	}

	public long getDateline() {
		return dateline;
	}

	public String getDescription() {
		return description;
	}

	public String getGrade() {
		return grade;
	}

	public long getMappid() {
		return mappid;
	}

	public String getMsg() {
		return msg;
	}

	public int getProcessed() {
		return processed;
	}

	public String getRealname() {
		return realname;
	}

	public int getResult() {
		return result;
	}

	public long getUid() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDateline(long dateline) {
		this.dateline = dateline;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setMappid(long mappid) {
		this.mappid = mappid;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setProcessed(int processed) {
		this.processed = processed;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
	
	

}
