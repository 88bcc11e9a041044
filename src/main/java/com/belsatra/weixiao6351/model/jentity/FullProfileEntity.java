/*
 * Serializable pair of a ProfileEntity and a RoleEntity that can be read and replaced
 * independently.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class FullProfileEntity implements Serializable {
	/** Both parts start empty, so a partial profile can be saved without null checks. */
	private ProfileEntity profile = new ProfileEntity();
	private RoleEntity role = new RoleEntity();

	public ProfileEntity getProfile() {
		return profile;
	}

	/**
	 * The setters accept null, so the non-null start holds only until null is passed in.
	 */
	public void setProfile(ProfileEntity profile) {
		this.profile = profile;
	}

	public RoleEntity getRole() {
		return role;
	}

	public void setRole(RoleEntity role) {
		this.role = role;
	}
}
