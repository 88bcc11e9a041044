/*
 * Record of a URL, school and classes flags, a number, and the space and trial integers.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SpaceProfileEntity {

	public String url;
	public boolean school;
	public boolean classes;
	public long number;
	public int space;
	public int trial;
}
