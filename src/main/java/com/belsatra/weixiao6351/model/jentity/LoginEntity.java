/*
 * Serializable login result: uid, type and token. They are exposed by getters and set only through
 * parsing.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class LoginEntity implements Serializable {
	private long uid;
	private String type;
	private String token;

	public long getUid() {
		return uid;
	}

	public String getType() {
		return type;
	}

	public String getToken() {
		return token;
	}
}
