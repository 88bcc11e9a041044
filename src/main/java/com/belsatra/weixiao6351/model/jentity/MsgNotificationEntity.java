/*
 * Carries a msg string along with fromUsrId, name and avatar fields.
 */
package com.belsatra.weixiao6351.model.jentity;

public class MsgNotificationEntity {
	
	public String avatar;
	
	public long fromUsrId;
	
	public String msg;
	
	public String name;
	
}
