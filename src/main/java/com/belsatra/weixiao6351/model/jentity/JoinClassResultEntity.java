/*
 * Serializable join result: a boolean result and a Message holding a cid and a text.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class JoinClassResultEntity implements Serializable {
	public boolean result;
	public Message message;

	public static class Message implements Serializable {
		public long cid;
		public String message;
	}
}
