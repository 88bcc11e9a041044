/*
 * Wraps a single note string.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SpaceGuideEntity {

	public String note;
}
