/*
 * Class member row; enable defaults to true and isSelected to false.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ClassMemberEntity {
	public long uid;
	public String avatar;
	public String name;
	public boolean enable = true;
	public boolean isSelected;
}
