/*
 * Course choice with an id, a course name and a selected flag.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SubjectEntity {

	public long id;
	public String course; // 课程
	public boolean selected;
}
