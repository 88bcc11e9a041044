/*
 * Holds a single tab name.
 */
package com.belsatra.weixiao6351.model.jentity;

public class TabNameEntity {

	public String name;
}
