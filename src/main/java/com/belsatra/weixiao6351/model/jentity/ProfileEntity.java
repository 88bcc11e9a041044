/*
 * User profile holding identity, contact, birth, residence and school fields, all private behind
 * getters and setters. Each accessor stores or returns its field as is, with no validation,
 * trimming or defaults, so unset strings stay null and unset numbers stay zero.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ProfileEntity {
	
	private int authority;
	private String avatar;
	//出生城市
	private String birthcity;
	/**
	 * Birth day, month and year are three separate ints rather than one date value; nothing here
	 * checks their ranges or combines them.
	 */
	private int birthday;
	private int birthmonth;
	//出生省份
	private String birthprovince;
	private int birthyear;
	//血型
	private String blood;
	private String email;
	private String mobile;
	private String msn;
	private String name;
	private String qq;
	//居住城市
	private String residecity;
	//居住省份
	private String resideprovince;
	private String school_course;
	private String school_job;
	private int sex;
	private String spacenote;
	/**
	 * studentid is kept as a string, while uid is a long.
	 */
	private String studentid;
	private long uid;
	private String username;

	/**
	 * The setters below accept null or any int without checks, so callers must validate values
	 * before storing them.
	 */
	public int getAuthority() {
		return authority;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBirthcity() {
		return birthcity;
	}

	public int getBirthday() {
		return birthday;
	}

	public int getBirthmonth() {
		return birthmonth;
	}

	public String getBirthprovince() {
		return birthprovince;
	}

	public int getBirthyear() {
		return birthyear;
	}

	public String getBlood() {
		return blood;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMsn() {
		return msn;
	}

	public String getName() {
		return name;
	}

	public String getQq() {
		return qq;
	}

	public String getResidecity() {
		return residecity;
	}

	public String getResideprovince() {
		return resideprovince;
	}

	public String getSchool_course() {
		return school_course;
	}

	public String getSchool_job() {
		return school_job;
	}

	public int getSex() {
		return sex;
	}

	public String getSpacenote() {
		return spacenote;
	}

	public String getStudentid() {
		return studentid;
	}

	public long getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public void setAuthority(int authority) {
		this.authority = authority;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBirthcity(String birthcity) {
		this.birthcity = birthcity;
	}

	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public void setBirthmonth(int birthmonth) {
		this.birthmonth = birthmonth;
	}

	public void setBirthprovince(String birthprovince) {
		this.birthprovince = birthprovince;
	}

	public void setBirthyear(int birthyear) {
		this.birthyear = birthyear;
	}

	public void setBlood(String blood) {
		this.blood = blood;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setResidecity(String residecity) {
		this.residecity = residecity;
	}

	public void setResideprovince(String resideprovince) {
		this.resideprovince = resideprovince;
	}

	public void setSchool_course(String school_course) {
		this.school_course = school_course;
	}

	public void setSchool_job(String school_job) {
		this.school_job = school_job;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSpacenote(String spacenote) {
		this.spacenote = spacenote;
	}

	public void setStudentid(String studentid) {
		this.studentid = studentid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
