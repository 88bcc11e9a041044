/*
 * Serializable group details: a GroupProfileEntity together with its GroupChatMemberEntity list.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupChatProfileEntity implements Serializable {
	public GroupProfileEntity profile;
	public ArrayList<GroupChatMemberEntity> members;
}
