/*
 * One page of NewsJEntity items with a hasNext flag that defaults to false and a public isFirstIn
 * flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class NewsListJEntity {
	
	private ArrayList<NewsJEntity> list;

	private boolean hasNext = false;
	
	public boolean isFirstIn = false;

	public ArrayList<NewsJEntity> getList() {
		return list;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public void setList(ArrayList<NewsJEntity> list) {
		this.list = list;
	}
}
