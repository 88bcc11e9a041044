/*
 * Class members grouped by role, one ClassGroupMembersEntity per group.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class ClassAllMembersEntity {
	public ArrayList<ClassGroupMembersEntity> message;
}
