/*
 * Group chat record that joins its gid and name with one nested GroupMessageEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SetupGroupChatEntity {

	public long gid;
	public String name;
	public GroupMessageEntity message;

}
