/*
 * Holds id and mid longs, with -1 reserved as the system message id.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ReadEntity {
	
	public static final long ID_SYSTEM_MESSAGE = -1l;
	
	public long id;
	
	public long mid;

}
