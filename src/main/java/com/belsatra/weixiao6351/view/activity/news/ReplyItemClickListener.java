/*
 * Decides what tapping a reply does. Your own reply opens a delete confirmation. Someone else's
 * reply starts a reply to it in the send view, but only when AppNavigator.hasPower() is true.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final NewsReplyActivity activity;

    ReplyItemClickListener(NewsReplyActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The row id, not the position, serves as the adapter index, and negative ids are ignored.
        int index = (int) id;
        if (index >= 0) {
            NewsReplyItemEntity item = (NewsReplyItemEntity) activity.replyAdapter.getItem(index);
            if (item != null) {
                long loginUid = PreferenceStore.getInstance().getUidLong();
                // Ownership compares the stored login uid with the reply's uid; the delete dialog
                // targets the reply's cid.
                if (loginUid == item.uid) {
                    Dialog dialog = CustomDialogs.createCommonDialog(activity, "删除这条回复？", "删除", "取消", new ReplyDeleteDialogListener(activity, item.cid));
                    dialog.show();
                } else if (AppNavigator.hasPower() == true) {
                    activity.sendView.replyToNews(item);
                }
            }
        }
    }
}
