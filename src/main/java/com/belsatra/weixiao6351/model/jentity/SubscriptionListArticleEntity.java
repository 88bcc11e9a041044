/*
 * Latest-article summary holding a publish time, a title and a count.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SubscriptionListArticleEntity {

	public long dateline;// 发布时间
	public String title;
	public int count;
}
