/*
 * Profile fields for a class, including a space flag and its url.
 */
package com.belsatra.weixiao6351.model.jentity;

public class MyClassProfileEntity {
	public int joinperm;
	public String intro;
	public String pic;
	public String tagname;
	public long number;
	public String space_url;
	public boolean space;
}
