/*
 * Class type as an int key with a String value.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ClassTypeEntity {
	public int key;
	public String value;
}
