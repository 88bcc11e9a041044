/*
 * Serializable pair of two longs, id and last.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class LastEntity implements Serializable {
	public long id;
	public long last;
}
