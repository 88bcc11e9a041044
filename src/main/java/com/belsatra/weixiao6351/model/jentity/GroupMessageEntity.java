/*
 * Serializable group chat message. It compares its uid with the stored user id to tell one's own
 * messages from others, and its type chooses the summary text shown in the chat list.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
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
		// The uid is read from the PreferenceStore singleton on every call, so the answer follows
		// whichever uid is stored at that moment.
		return uid == PreferenceStore.getInstance().getUidLong();
	}

	/**
	 * The text shown for this message in the chat list: the sender's name (where the message has
	 * one; one's own has none) and the text, or a placeholder for a picture or a voice message.
	 */
	public String getLastMessage() {
		// With name "x", type 0 and message "hi" the result is "x:hi". With an empty or null name
		// it is just "hi".
		String prefix = StringUtils.isEmpty(name) ? "" : name + ":";
		if (type == 0) {
			return prefix + message;
		} else if (type == 2) {
			return prefix + "【语音】";
		} else if (type == 1) {
			return prefix + "【图片】";
		}
		// Any other type returns the bare message, without the name prefix.
		return message;
	}
}
