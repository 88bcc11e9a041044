/*
 * Serializable teacher entry with an id, avatar, name and an int grade code.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassMasterEntity implements Serializable {
	public long uid;
	public String avatar;
	public String name;
	public int grade;//0  1 2 3 4 普通老师，科任老师，年级组长，学校副校级，校长
}
