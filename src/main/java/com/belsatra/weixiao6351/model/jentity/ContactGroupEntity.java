/*
 * Contact group with an id, a name, a member count and a stick marker.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ContactGroupEntity {

	public long gid ;
	public String name;
	public int members;
	public int stick; //stick=1，说明是置顶联系组（如班级群聊），需要添加置顶标签
	
}
