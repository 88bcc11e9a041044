/*
 * One page of ReplyEntity items with page, size and count.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class ReplyListEntity {
	
	public ArrayList<ReplyEntity> list;
	
	public int page;
	
	public int size;
	
	public int count;

}
