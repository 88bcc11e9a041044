/*
 * Serializable circle tag with an int id, a name and a picture field.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class CircleTagsItemEntity implements Serializable {
	public int id;
	
	public String name;
	
	public String pic;
}
