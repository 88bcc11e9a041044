/*
 * Serializable member record: uid, name and avatar, plus an iconType that defaults to 0.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GroupChatMemberEntity implements Serializable {
	public long uid;
	public String name;
	public String avatar;
	/** 0 for a member; 1, 2 and 3 mark the add, remove and empty cells of the member grid. */
	public int iconType;
}
