/*
 * Serializable page of SpaceReplyEntity items for one tid, with the same page, size, hasNext,
 * count and last paging fields the other list wrappers use.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class SpaceReplyListEntity implements Serializable {
	public ArrayList<SpaceReplyEntity> list;
	public boolean hasNext;
	public int page;
	public int size;
	public int count;
	public long tid;
	public long last;
}
