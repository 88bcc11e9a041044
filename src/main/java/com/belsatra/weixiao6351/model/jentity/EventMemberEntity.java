/*
 * Serializable event member: uid, username, avatar, note and an int sex code.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EventMemberEntity implements Serializable {
	public long uid;
	public String username;
	public String avatar;
	public String note;
	public int sex;
}
