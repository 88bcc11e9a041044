/*
 * Handles a tap on a reply row. The user's own reply opens a delete confirmation dialog. Anyone
 * else's reply sets up the send view to answer it.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ClassForumReplyItemClick implements AdapterView.OnItemClickListener {
	final ClassForumDetailActivity activity;

	ClassForumReplyItemClick(ClassForumDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long index) {
		// index is the row id, used as the position in replyAdapter. Negative ids, as ListView
		// header and footer rows give, are ignored.
		int i = (int) index;
		if (index >= 0L) {
			ForumsReplyEntity reply = (ForumsReplyEntity) activity.replyAdapter.getItem(i);
			if (reply == null) {
				return;
			}
			// Ownership is decided by comparing the reply's uid with the stored uid of the current
			// user.
			if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
				Dialog dialog = CustomDialogs .createCommonDialog(activity, "删除这条回复？", "删除", "取消", new ClassForumReplyDeleteClick(this, reply));
				dialog.show();
				return;
			} else {
				activity.sendView.replyToForum(reply);
			}
		}
	}
}
