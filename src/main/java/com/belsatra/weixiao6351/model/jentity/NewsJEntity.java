/*
 * News list item with private fields behind getters and setters, plus three public fields. Beyond
 * the plain accessors it derives display values: getTime formats updatetime scaled by 1000.
 * isJing, isReply and isTop turn digest, iscomment and stick into booleans.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;

public class NewsJEntity {
	
	private int count;

	private String digest;

	private int iscomment;

	private long newsid;

	private String pic;

	private String smessage;

	private int stick;

	private String title;

	private long updatetime;

	/**
	 * viewnum is kept as a string, unlike the int count.
	 */
	private String viewnum;
	
	public String name;
	
	public String schoolName;
	
	public int schoolCount;

	public int getCount() {
		return count;
	}

	public String getDigest() {
		return digest;
	}

	public int getIscomment() {
		return iscomment;
	}

	public long getNewsid() {
		return newsid;
	}

	public String getPic() {
		return pic;
	}

	public String getSmessage() {
		return smessage;
	}

	public int getStick() {
		return stick;
	}

	public String getTime() {
		return DateUtils.formatTime(updatetime*1000);
	}

	public String getTitle() {
		return title;
	}

	public long getUpdatetime() {
		return updatetime;
	}

	public String getViewnum() {
		return viewnum;
	}

	public boolean isJing() {
		// digest counts only when it is non-empty and is not the literal text "null".
		if (!StringUtils.isEmpty(digest) && !"null".equals(digest)) {
			return true;
		}
		return false;
	}

	public boolean isReply() {
		// Any nonzero iscomment, including a negative one, gives true.
		return iscomment == 0 ? false : true;
	}

	public boolean isTop() {
		// Any nonzero stick gives true; for example, 2 and -1 both mark the item as top.
		return stick == 0 ? false : true;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setIscomment(int iscomment) {
		this.iscomment = iscomment;
	}

	public void setNewsid(long newsid) {
		this.newsid = newsid;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setSmessage(String smessage) {
		this.smessage = smessage;
	}

	public void setStick(int stick) {
		this.stick = stick;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdatetime(long updatetime) {
		this.updatetime = updatetime;
	}

	public void setViewnum(String viewnum) {
		this.viewnum = viewnum;
	}
}
