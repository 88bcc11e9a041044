/*
 * Serializable teacher record: uid, name, avatar, school and special, the booleans subscribed and
 * free, and a long end_time.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiTeacherItemEntity implements Serializable {
	public long uid;
	public String name;
	public String avatar;
	public String school;
	public String special;
	public boolean subscribed;
	public boolean free;
	public long end_time;
}
