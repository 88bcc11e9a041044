/*
 * Read-only serializable holder of a user id, username, mobile, type and token. It exposes getters
 * only, so no method here changes the private fields.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class RegisterEntity implements Serializable {
	private long uid;
	private String username;
	private String mobile;
	private String type;
	private String token;

	public long getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getMobile() {
		return mobile;
	}

	public String getType() {
		return type;
	}

	public String getToken() {
		return token;
	}
}
