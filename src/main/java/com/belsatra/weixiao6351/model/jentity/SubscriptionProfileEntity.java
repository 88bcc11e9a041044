package com.belsatra.weixiao6351.model.jentity;

/**
 * type and auth_status are numeric codes whose meanings are listed beside them.
 */
public class SubscriptionProfileEntity {

	public long number;// 学校或其他id
	public String name;
	public int type;// 订阅类型, 1单位(500人以上), 2个人, 3单位(500人以下)
	public String note;// 简介
	public String pic;// 头像地址
	public String company;// 认证姓名
	public int auth_status;// 认证状态。0未认证，1认证通过，2:未通过，3认证申请中
	public long auth_dateline; // 认证时间
	public String auth_desc;// 申请认证反馈
}
