/*
 * Pairs a type string with a special flag, with no behaviour.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SchoolTypeEntity {
	public String type;
	public boolean special;

}
