/*
 * Serializable header data for a class circle, including an admin flag and the unread comment
 * details.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassCircleProfileEntity implements Serializable {
	public long number;
	public String name;
	public String avatar;
	public String background;
	public boolean admin;
	public String messageAvatar; //消息提示小头像
	public int messageCount;     //未读评论数量
}
