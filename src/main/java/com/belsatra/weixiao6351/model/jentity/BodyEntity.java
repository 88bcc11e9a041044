/*
 * Body record reference: a long uid, a URL, and sid held as a String.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BodyEntity {

	public long uid;
	public String url;
	public String sid;
}
