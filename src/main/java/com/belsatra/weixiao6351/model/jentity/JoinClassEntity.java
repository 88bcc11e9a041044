/*
 * Serializable class entry: tagid, tagname, intro, pic and the three int flags joined, applied and
 * enroll.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class JoinClassEntity implements Serializable {
	public long tagid;
	public String tagname;
	public String intro;
	public String pic;
	public int joined;
	public int applied;
	public int enroll;
}
