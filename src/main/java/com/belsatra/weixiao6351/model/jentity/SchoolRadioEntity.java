/*
 * Plain record for one radio item: its title, media reference, view count, file size and display
 * fields, with no behaviour.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SchoolRadioEntity {
	public String nid;
    public String radio;
    public long dateline; // 创建时间
    public boolean limit;
    public int viewnum;
    public String title;
    public String fileSize;
    public String broadcaster;
    public String background;
}
