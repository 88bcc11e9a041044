/*
 * Groups a body detail record, its score and its profile into one object.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BodyMainEntity {

	public BodyDetailEntity condition;
	public PhysicalEntity score;
	public BodyProfileEntity profile;
	
}
