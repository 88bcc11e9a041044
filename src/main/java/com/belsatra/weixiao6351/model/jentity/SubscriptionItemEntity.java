package com.belsatra.weixiao6351.model.jentity;

public class SubscriptionItemEntity {

	public int type;
	public long number;// 账号 id
	public String name;// 账号名称
	public String pic;// 头像地址

	public String auth_desc;// 认证信息

	/**
	 * Nested article summary; null until assigned.
	 */
	public SubscriptionListArticleEntity article;
}
