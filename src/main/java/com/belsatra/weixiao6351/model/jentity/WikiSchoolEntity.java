/*
 * Serializable school record holding the strings sid, name, note and avatar.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiSchoolEntity implements Serializable {
	public String sid;
	public String name;
	public String note;
	public String avatar;
}
