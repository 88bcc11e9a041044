/*
 * Serializable course record: id, name and an int subscribe value.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class CourseEntity implements Serializable {
	public long id;
	public String name;
	public int subscribe;
}
