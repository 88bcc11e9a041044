/*
 * Serializable photo entry: one pic string plus a boolean that starts as false.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EventPhotoEntity implements Serializable {
	public String pic;
	/** Set once the photo has loaded; not sent by the server. */
	public boolean isLoaded;
}
