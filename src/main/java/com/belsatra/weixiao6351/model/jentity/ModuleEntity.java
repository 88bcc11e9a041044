/*
 * Serializable module entry built by a constructor that takes id as its last argument. url and
 * html are not set by it and stay null until assigned.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ModuleEntity implements Serializable {
	public long id;
	public String name;
	public String note;
	public String icon;
	public int type;
	public int haveNew;
	public String url;
	public String html;

	public ModuleEntity(String name, String note, String icon, int type, int haveNew, long id) {
		this.name = name;
		this.note = note;
		this.icon = icon;
		this.type = type;
		this.haveNew = haveNew;
		this.id = id;
	}
}
