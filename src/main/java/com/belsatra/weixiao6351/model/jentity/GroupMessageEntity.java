package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import java.io.Serializable;

public class GroupMessageEntity implements Serializable {
	public long mid;
	public long gid;
	public long cid;
	public long msgid;
	public long uid;
	public short type;
	public short status;
	public String message;
	public String avatar;
	public String name;
	public String path;
	public String url;
	public long dateline;
	public int size;
	public int amrRead;
	public int unreadCount;
	/** Formatted time of a time divider; not stored. */
	public String formateTime;

	public boolean isSend() {
		return uid == PreferenceStore.getInstance().getUidLong();
	}

	/**
	 * The text shown for this message in the chat list: the sender's name and the text, or a
	 * placeholder for a picture or a voice message.
	 */
	public String getLastMessage() {
		if (type == 0) {
			return name + ":" + message;
		} else if (type == 2) {
			return name + ":【语音】";
		} else if (type == 1) {
			return name + ":【图片】";
		}
		return message;
	}
}
