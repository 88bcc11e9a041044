/*
 * News record with public fields only; isTop starts false and isJing starts true until they are
 * assigned.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class NewsEntity {
	
	public long newsid;
	
	public int iscomment;
	
	public String name;
	
	public String url;

	public String title;

	public String message;

	public ArrayList<String> pics;

	public long updatetime;

	public int viewnum;
	
	public int count;
	
	public long lastTime;
	
	public boolean isTop = false;
	
	public boolean isJing = true;

}
