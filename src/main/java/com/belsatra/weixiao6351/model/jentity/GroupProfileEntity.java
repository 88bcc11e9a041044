/*
 * Serializable group profile: gid, uid, cid, name, an int alert and the member count.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GroupProfileEntity implements Serializable {
	public long gid;
	public long uid;
	public long cid;
	public String name;
	public int alert;
	public int member;
}
