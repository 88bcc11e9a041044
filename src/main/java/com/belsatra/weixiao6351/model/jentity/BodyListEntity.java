/*
 * One page of BodyDetailEntity records with paging fields and a hasNext flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class BodyListEntity {

	public int page;    //第几页
	public int size;    //每页的数量
	public long last;   //上次操作最新的物检状态编号
	public boolean hasNext;
	public int count;
	public ArrayList<BodyDetailEntity> list;
}
