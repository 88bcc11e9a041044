/*
 * One profile field with its field key, title, value, friend int, type and superType. The class
 * also defines constant strings for base and contact types and ALWAYS_SHOW as 0.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class UserProfileFieldEntity implements Serializable {
	public static final String BASE_TYPE = "base";
	public static final String CONTACT_TYPE = "contact";
	public static final int ALWAYS_SHOW = 0;
	public long id;
	public String type;
	public String field;
	public String title;
	public String value;
	public int friend;
	public String superType;
}
