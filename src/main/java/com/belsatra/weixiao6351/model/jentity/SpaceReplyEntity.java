/*
 * Serializable reply record that names both the author (uid, name) and the user being replied to
 * (toUid, toName).
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class SpaceReplyEntity implements Serializable {
	public long pid;
	public long uid;
	public String name;
	public String message;
	public long toUid;
	public String toName;
}
