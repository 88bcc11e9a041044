/*
 * One named role group and its class members.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class ClassGroupMembersEntity {
	public String role; //老师、毕业班、学生、家长、所有人、黑名单
	public ArrayList<ClassMemberEntity> list;
}
