package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No declared serialVersionUID, so adding or removing fields makes earlier serialized copies
 * unreadable.
 */
public class WikiClassEntity implements Serializable {
	public long kid;
	public String title; // 标题
	public String school; // 学校
	public String name; // 姓名
	public String avatar; // 头像
	public String content; // 描述
	public ArrayList<String> pics; // 图片
	public String payment; // 缴费信息
	public boolean free; // true免费 false 收费
	public long dateline; // 时间戳
	public boolean subscribed; // 是否订阅
	public long uid; // 用户id
	public int good; // 好评数
	public int bad; // 差评数
}
