/*
 * Serializable base class that holds a single long id for subclasses.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class BaseModel implements Serializable {

	public long id;
}
