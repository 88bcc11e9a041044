/*
 * Thread summary with its tid, subject, message and picture.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ThreadEntity {
	public String subject;
	public String message;
	public String pic;
	public long tid;
}
