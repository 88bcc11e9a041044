/*
 * Serializable member record for class management, with mtagtype held as a String and grade as an
 * int code.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassMemberManagementEntity implements Serializable {
	public long tagid;
	public String role;
	public String name;
	public String username;
	public String avatar;
	public String mtagtype;// 1 表示可聊天，否则不可以聊天
	public long uid;
	public int grade;//对班级或学校的管理情况 0  1 2 3 4 普通老师，科任老师，年级组长，学校副校级，校长
}
