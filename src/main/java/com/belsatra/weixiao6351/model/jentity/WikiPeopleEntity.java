/*
 * Read-only serializable person record with a numeric uid plus name, school and avatar strings.
 * Only getters exist, so no method here changes an instance.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiPeopleEntity implements Serializable {
	private long uid;
	private String name;
	private String school;
	private String avatar;

	public long getUid() {
		return uid;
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
}
