/*
 * Page of SystemMessageEntity items with hasNext, count, size, page and last paging fields.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SystemMessageListEntity {

	public boolean hasNext;
	public int count;
	public int size;
	public int page;
	public long last;
	public ArrayList<SystemMessageEntity> list;
}
