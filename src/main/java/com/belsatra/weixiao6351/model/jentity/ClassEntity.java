/*
 * Serializable class id and name. Its only constructor takes both, so the class has no no-argument
 * constructor.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassEntity implements Serializable {

	public long cid;
	public String name;
	
	public ClassEntity(long cid, String name) {
		this.cid = cid;
		this.name = name;
	}
}
