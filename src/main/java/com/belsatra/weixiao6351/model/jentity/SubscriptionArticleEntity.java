/*
 * Article summary in a list. Here aid is an int, while the detail record uses a long.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SubscriptionArticleEntity {

	public int aid;
	public long dateline;// 创建时间
	public long number;// 公众号id
	public String title;
	public String content;

	public String pic;
	public int read_num;
}
