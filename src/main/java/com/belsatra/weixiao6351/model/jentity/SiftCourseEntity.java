/*
 * Minimal id and name pair for a course choice.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SiftCourseEntity {

	public long id;
	public String name;
}
