/*
 * Wraps one unread count.
 */
package com.belsatra.weixiao6351.model.jentity;

public class UnReadCountEntity {
	public int count;
}
