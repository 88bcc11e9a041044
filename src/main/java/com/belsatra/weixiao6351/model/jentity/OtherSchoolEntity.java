/*
 * Serializable school record with name, intro, logo, an int sid, type, province, school and a
 * favorite flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class OtherSchoolEntity implements Serializable {
	
	public String name;

	public String intro;

	public String logo;
	
	public int sid;
	
	public String type;
	
	public String province;
	
	public String school;
	
	public boolean favorite;
	
	
}
