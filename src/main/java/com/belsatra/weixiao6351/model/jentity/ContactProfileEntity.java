/*
 * Serializable pair of a contact's name and avatar strings.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ContactProfileEntity implements Serializable {
	public String name;
	public String avatar;
}
