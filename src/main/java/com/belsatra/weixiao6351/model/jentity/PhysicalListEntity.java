/*
 * Paged list of PhysicalEntity with page, size, count, hasNext and a long last.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class PhysicalListEntity {
	
	public int page;
	
	public int size;
	
	public int count;
	
	public boolean hasNext;
	
	public long last;
	
	public ArrayList<PhysicalEntity> list; 

}
