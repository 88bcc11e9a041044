/*
 * Serializable user profile with identity, school and contact fields. Its privacy settings nest
 * three levels deep: privacy holds UserProfileListEntity groups, and each group holds
 * UserProfileFieldEntity entries. For parents, children lists ParenthoodEntity rows.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileEntity implements Serializable {
	public long uid;
	public int authority;
	public int grade;
	public String classname;
	public String title;
	public String avatar;
	public boolean friend;
	public boolean bind;
	public String mobile;
	public String username;
	public String name;
	public String school_job;
	public String school_course;
	public int sex;
	public String email;
	public String spacenote;
	public ArrayList<UserProfileListEntity> privacy;
	/** 家长独有 */
	public ArrayList<ParenthoodEntity> children;
}
