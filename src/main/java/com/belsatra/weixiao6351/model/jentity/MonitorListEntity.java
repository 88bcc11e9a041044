/*
 * Wraps a list of MonitorEntity items in a single public field.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class MonitorListEntity {
	
	public ArrayList<MonitorEntity> list;
	
}
