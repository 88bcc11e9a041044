/*
 * Pairs an int type with a BodyEntity body.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ParseQRcodeEntity {
	
	public int type;
	
	public BodyEntity body;
	
}
