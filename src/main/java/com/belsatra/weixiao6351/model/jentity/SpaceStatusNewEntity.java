/*
 * Nested objects reuse this shape, because space, dateline and url are all typed as
 * SpaceStatusNewEntity. The SpaceStatusNewItemEntity choices travel in items.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SpaceStatusNewEntity {
	// growthSpace
	public int status;
	public SpaceStatusNewEntity space;
	public String content;// 内容
	public SpaceStatusNewEntity dateline;
	public long number;// 序号
	public ArrayList<SpaceStatusNewItemEntity> items;
	public SpaceStatusNewEntity url;
	public long expired;
	// pay
	public double amount;
	public String title;
	public String help;
	public long start;
	public long end;
	public String discount;

}
