/*
 * Serializable group chat entry: gid and cid, name, avatar, int status and alert, unReadCount,
 * updateTime, lastMessage text, the member count and the member list.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupChatEntity implements Serializable {
	public long gid;
	public long cid;
	public String name;
	public String avatar;
	public int status;
	public int alert;
	public int unReadCount;
	public long updateTime;
	public String lastMessage;
	public int member;
	public ArrayList<GroupChatMemberEntity> members;
	/** Set when the title must be rebuilt from the member count; not stored. */
	public boolean needChangeTitle;
}
