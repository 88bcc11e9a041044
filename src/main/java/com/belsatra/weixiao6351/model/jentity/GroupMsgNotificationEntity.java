/*
 * Serializable pairing of a notification title with its GroupChatEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GroupMsgNotificationEntity implements Serializable {
	public String title;
	public GroupChatEntity groupChatEntity;
}
