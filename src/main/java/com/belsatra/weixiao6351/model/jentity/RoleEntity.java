/*
 * Read-only serializable role record whose numeric fields all start at -1. A reader can then tell
 * a missing value from a sent zero.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class RoleEntity implements Serializable {
	/** -1 means not sent, so a partial profile leaves the stored value alone. */
	private long cid = -1;
	/**
	 * Like cid, id, checked and classes default to -1 and keep it when the source leaves them out.
	 */
	private int id = -1;
	private String name;
	private String reason;
	private int checked = -1;
	private int classes = -1;
	private String classname;

	public long getCid() {
		return cid;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getReason() {
		return reason;
	}

	public int getChecked() {
		return checked;
	}

	public int getClasses() {
		return classes;
	}

	public String getClassname() {
		return classname;
	}
}
