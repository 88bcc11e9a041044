/*
 * Serializable inspector record: uid, name, duty and photo. With private fields, no setters and no
 * constructor, values can arrive only through reflection-based parsing or deserialization.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EduinInspectors implements Serializable {
	private long uid;
	private String name;
	private String duty;
	private String photo;

	public long getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getDuty() {
		return duty;
	}

	public String getPhoto() {
		return photo;
	}
}
