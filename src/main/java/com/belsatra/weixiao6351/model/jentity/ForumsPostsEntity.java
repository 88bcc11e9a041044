/*
 * Serializable page of replies: hasNext, an int last, a count string and a list of
 * ForumsReplyEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumsPostsEntity implements Serializable {
	public boolean hasNext;
	public int last;
	public String count;
	public ArrayList<ForumsReplyEntity> list;
}
