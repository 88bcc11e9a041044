/*
 * Serializable result carrying one GroupMessageEntity under message.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GroupChangeResultEntity implements Serializable {
	public GroupMessageEntity message;
}
