/*
 * Class settings, with the class type nested as a ClassTypeEntity key/value pair and joinperm as
 * an int code.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ClassSettingEntity {
	public long tagid;
	public String tagname;
	public String class_year;
	public int joinperm;//0公开，1审核，2禁止
	public String logo;
	public String pic;
	public ClassTypeEntity class_type;
	public String note;
}
