/*
 * Serializable top thread entry: ids, author, subject, content, a time string, pic and pics,
 * replynum as a string, the ints count and useTime, and a history.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumsTopEntity implements Serializable {
	public long tid;
	public long cid;
	public long uid;
	public String name;
	public String avatar;
	public String subject;
	public String content;
	public String time;
	public String pic;
	public ArrayList<String> pics;
	public String replynum;
	public int count;
	public int useTime;
	public BrowseRecordListEntity history;
}
