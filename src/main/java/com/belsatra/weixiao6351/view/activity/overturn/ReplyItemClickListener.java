/*
 * Turns a tap on a post into a reply to it. The tapped post's pid is stored as a string in
 * replyView's tag, which SendReplyClickListener reads back when replyView is visible. Tapping
 * one's own post only shows a toast.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final OverturnClassDetailActivity activity;

    ReplyItemClickListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as the index into the posts list, and ids outside 0..size-1 are
        // ignored; for example, with 5 posts an id of 5 does nothing.
        if (id < 0 || id >= activity.detail.posts.list.size()) return;
        long uid = activity.detail.posts.list.get((int) id).uid;
        String username = activity.detail.posts.list.get((int) id).username;
        long pid = activity.detail.posts.list.get((int) id).pid;

        // A post whose uid equals the signed-in user's uid from PreferenceStore can't be replied
        // to.
        if (PreferenceStore.getInstance().getUidLong() == uid) {
            ToastUtils.showToast(activity.getString(R.string.tip_cant_reply_yourself));
        } else {
            String reply = activity.getString(R.string.reply);
            activity.replyView.setText(reply + " " + username + ":");
            activity.replyView.setTag(pid + "");
            activity.replyView.setVisibility(View.VISIBLE);
            // The edit box is made focusable before requestFocus, and then the soft keyboard is
            // opened on it.
            activity.replyEdit.setFocusable(true);
            activity.replyEdit.setFocusableInTouchMode(true);
            activity.replyEdit.requestFocus();

            BaseActivity.showSoftKeyBoard(activity);
        }
    }
}
