/*
 * Serializable wrapper for a list of GroupMessageEntity held under message.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMessageListEntity implements Serializable {
	public ArrayList<GroupMessageEntity> message;
}
