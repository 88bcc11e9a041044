/*
 * One page of class circle posts plus the circle's profile header, with page, size, last, hasNext
 * and count describing the paging.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassCircleEntity implements Serializable {
	
	public ClassCircleProfileEntity profile;
	
	public int page;
	public int size;
	public long last;
	public boolean hasNext;
	public int count;
	public ArrayList<ClassCircleItemEntity> list;
}
