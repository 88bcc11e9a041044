/*
 * Decides what a tap on a reply row does in the thread detail screen, and ignores all taps in
 * subordinate mode. A negative row id opens the reply box, and the user's own reply offers
 * deletion. For anyone else's reply, if AppNavigator.hasPower() allows it, the send view is set up
 * to answer that reply.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ForumsReplyItemClickListener implements AdapterView.OnItemClickListener {

	final ForumsDetailActivity activity;

	ForumsReplyItemClickListener(ForumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.subordinate) {
			int itemPosition = (int) id;
			if (itemPosition < 0) {
				activity.openReplyBox();
			} else {
				ForumsReplyEntity reply = (ForumsReplyEntity) activity.adapter.getItem(itemPosition);
				// A null item ends the tap with no action.
				if (reply != null) {
					long uid = PreferenceStore.getInstance().getUidLong();
					if (uid == reply.uid) {
						Dialog dialog = CustomDialogs.createCommonDialog(activity, "删除这条回复？", "删除", "取消",
								new ForumsReplyDeleteDialogClickListener(this, reply));
						dialog.show();
					} else if (AppNavigator.hasPower()) {
						activity.sendView.replyToForum(reply);
					}
				}
			}
		}
	}
}
