/*
 * One page of SchoolRadioEntity items plus the paging fields page, size, hasNext, last and count.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SchoolRadioHistoryEntity {
	public int page;
	public int size;
	public boolean hasNext;
	public int last;
	public int count;
	public ArrayList<SchoolRadioEntity> list;
}
