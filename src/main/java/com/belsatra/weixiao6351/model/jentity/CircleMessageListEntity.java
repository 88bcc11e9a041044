/*
 * One page of CircleMessageEntity items, with paging fields and an extra module id.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class CircleMessageListEntity {

	public int page;
	public int size;
	public long last;
	public boolean hasNext;
	public int count;
	public long module;
	public ArrayList<CircleMessageEntity> list;
}
