/*
 * One circle message with its ids, an avatar, a subject, the text and a long timestamp.
 */
package com.belsatra.weixiao6351.model.jentity;

public class CircleMessageEntity {

	public long tid;
	public long mid;
	public long uid;
	public String avatar;
	public String subject;
	public String message;
	public long dateline;
}
