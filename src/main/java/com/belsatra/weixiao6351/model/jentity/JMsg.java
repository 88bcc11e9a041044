/*
 * Serializable message record: msgid, uid and fuid, type and status codes, title, description,
 * path, url, a timestamp, size and amrRead.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class JMsg implements Serializable {
	public long msgid;
	public long uid;
	public long fuid;
	public int type;
	public short status;
	public String title;
	public String description;
	public String path;
	public String url;
	public long timestamp;
	public int size;
	public int amrRead;
}
