/*
 * Page of SubscriptionItemEntity accounts with page, size, hasNext, last and count paging fields.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SubscriptionListEntity {

	public int page;
	public int size;
	public boolean hasNext;
	public long last;
	public int count;
	public ArrayList<SubscriptionItemEntity> list;
}
