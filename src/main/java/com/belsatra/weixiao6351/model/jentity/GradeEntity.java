/*
 * Serializable grade record: a long id and a name.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GradeEntity implements Serializable {
	public long id;
	public String name;
}
