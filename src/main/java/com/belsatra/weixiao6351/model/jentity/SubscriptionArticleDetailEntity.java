/*
 * Full article record with its ids, title, head picture, URL, publish time, read count and a list
 * of picture strings.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SubscriptionArticleDetailEntity {

	public long aid;
	public long number;// 账号 id
	public String title;// 标题
	public String pic;// 头图
	public String url;// 地址
	public long dateline;
	public int read_num;
	public ArrayList<String> pics;
}
