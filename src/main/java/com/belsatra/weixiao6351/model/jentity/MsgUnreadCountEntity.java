/*
 * Wraps a list of MsgUnreadCountItemEntity entries in the message field.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class MsgUnreadCountEntity {
	
	public ArrayList<MsgUnreadCountItemEntity> message;
	
}
