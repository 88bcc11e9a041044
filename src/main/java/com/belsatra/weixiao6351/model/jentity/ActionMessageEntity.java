/*
 * Serializable message record whose actions list holds ActionEntity items, which are serializable
 * too, so the whole record can be serialized.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionMessageEntity implements Serializable {

	public long cid;
	public long tid;
	public long rid;
	public String url;
	public String action;
	public String username;
	public String avatar;
	public long dateline;
	public String pic;
	public String message;
	public String title;	
	public long number;
	public ArrayList<ActionEntity> actions;
}
