/*
 * Serializable page of NewsReplyItemEntity with page, last, count, a size kept as a string, and
 * hasNext.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsReplyEntity implements Serializable {
	
	public int page;
	
	public int last;
	
	public int count;
	
	public String size;
	
	public boolean hasNext;
	
	public ArrayList<NewsReplyItemEntity> list;

}
