/*
 * Page of SubscriptionArticleEntity items. Here size is a long, while page, last and count are
 * ints.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SubscriptionArticleListEntity {

	public int page;
	public long size;
	public boolean hasNext;
	public int last;
	public int count;
	public ArrayList<SubscriptionArticleEntity> list;
}
