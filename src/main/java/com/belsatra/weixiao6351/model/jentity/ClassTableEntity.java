/*
 * Timetable entry; every field, including the ids, week and year, is a String.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ClassTableEntity {
	public String id;
	public String classname;
	public String section;
	public String week;
	public String classid;
	public String subjectid;
	public String term;
	public String year;
	public String location;
	public String subjectname;
}
