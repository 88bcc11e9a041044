/*
 * Serializable module entry: an int type, name, icon, url and an extra string.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ExploreModuleEntity implements Serializable {
	public int type;
	public String name;
	public String icon;
	public String url;
	public String extra;
}
