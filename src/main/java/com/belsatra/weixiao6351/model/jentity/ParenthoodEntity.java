/*
 * Serializable record linking child and parent ids with a user's name, avatar, uid, title and
 * note.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ParenthoodEntity implements Serializable {
	
	public String name;
	
	public String avatar;
	
	public long uid;
	
	public long child;
	
	public long parent;
	
	public String title;
	
	public String note;
}
