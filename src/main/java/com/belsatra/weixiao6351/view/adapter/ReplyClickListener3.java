/*
 * Makes a tap on a forum reply set the reply box's target to that reply's author.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;

// 点击回复监听事件
final class ReplyClickListener3 implements View.OnClickListener {

    final ReplyListAdapter    adapter;
    final ForumsReplyEntity reply;

    ReplyClickListener3(ReplyListAdapter adapter, ForumsReplyEntity reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    public final void onClick(View view) {
        // A tap on the signed-in user's own reply does nothing. Otherwise sendView gets the
        // author's uid and name plus the reply's pid as a Long.
        if (reply.uid != PreferenceStore.getInstance().getUidLong())
            adapter.sendView.setReplyTarget(reply.uid, reply.username, Long.valueOf(reply.pid));
    }

}
