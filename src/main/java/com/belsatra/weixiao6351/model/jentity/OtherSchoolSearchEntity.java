/*
 * Serializable search result page with paging ints, hasNext and a list of OtherSchoolEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class OtherSchoolSearchEntity implements Serializable {
	
	public int page;
	
	public int size;
	
	public int last;
	
	public boolean hasNext;
	
	public ArrayList<OtherSchoolEntity> list;

}
