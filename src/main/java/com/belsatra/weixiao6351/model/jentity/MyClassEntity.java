/*
 * Serializable summary of a class with grade, intro, member count, picture and tag; isSelected
 * defaults to false.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class MyClassEntity implements Serializable {
	public int grade;
	public String intro;
	public int membernum;
	public String pic;
	public long tagid;
	public String tagname;
	public boolean isSelected = false;
}
