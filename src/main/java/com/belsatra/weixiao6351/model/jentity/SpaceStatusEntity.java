/*
 * One class is reused at every level of a nested status reply. Fields space and url hold further
 * SpaceStatusEntity objects, and bills holds a list of them. Each level fills only the fields it
 * carries and leaves the rest at their defaults.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SpaceStatusEntity {
	public int status;
	public int type;
	public long dateline;
	// growthSpace pay的参数
	public String content;
	public double amount;
	public String method;
	public int number;
	public long create_date;
	public long begin_date;
	public long end_date;
	// 修改状态申请的参数
	public String help;
	public SpaceStatusEntity space;
	public SpaceStatusEntity url;
	public long id;
	public String pay;
	public ArrayList<SpaceStatusEntity> bills;
	public int trial;

}
