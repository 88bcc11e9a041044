/*
 * Serializable profile with name, job, company, tel, email, duty and photo strings. It has private
 * fields, no setters and no constructor, so every value comes from reflection-based parsing or
 * deserialization, and otherwise stays null.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EduinProfileEntity implements Serializable {
	private String name;
	private String job;
	private String company;
	private String tel;
	private String email;
	private String duty;
	private String photo;

	public String getName() {
		return name;
	}

	public String getJob() {
		return job;
	}

	public String getCompany() {
		return company;
	}

	public String getTel() {
		return tel;
	}

	public String getEmail() {
		return email;
	}

	public String getDuty() {
		return duty;
	}

	public String getPhoto() {
		return photo;
	}
}
