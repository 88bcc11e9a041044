/*
 * One page of replies for the post tid, with the same paging fields as the other list holders.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassCircleReplyListEntity implements Serializable {

	public int page;
	public int size;
	public long last;
	public boolean hasNext;
	public int count;
	public long tid;
	public ArrayList<ClassCircleReplyEntity> list;
}
