/*
 * Supplies the order that ChatListAdapter.addOrUpdateChat sorts by after each insert or replace.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.Comparator;

/** Orders chats by update time, newest first. */
final class ChatUpdateTimeComparator implements Comparator {
	final ChatListAdapter adapter;

	ChatUpdateTimeComparator(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	public final int compare(Object paramObject1, Object paramObject2) {
		TChat dLeft = (TChat) paramObject1;
		TChat dRight = (TChat) paramObject2;
		// A larger time returns -1 and sorts first: times 200 and 100 give -1, so 200 comes before
		// 100.
		if (dLeft.updateTime > dRight.updateTime) {
			return -1;
		}
		if (dLeft.updateTime == dRight.updateTime) {
			return 0;
		}
		if (dLeft.updateTime < dRight.updateTime) {
			return 1;
		}
		return 0;
	}
}
