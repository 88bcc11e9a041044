/*
 * One page of ForumsListEntity items with page, size, last, hasNext and count fields.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class ClassForumsListEntity {

	public int page;
	public int size;
	public long last;
	public boolean hasNext;
	public int count;
	public ArrayList<ForumsListEntity> list;
}
