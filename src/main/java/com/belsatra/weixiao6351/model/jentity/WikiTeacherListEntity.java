/*
 * One page of WikiTeacherItemEntity records, with the paging fields count, hasNext, last, page and
 * size.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiTeacherListEntity implements Serializable {
	public int count;
	public boolean hasNext;
	public long last;
	public int page;
	public int size;
	public ArrayList<WikiTeacherItemEntity> list;
}
