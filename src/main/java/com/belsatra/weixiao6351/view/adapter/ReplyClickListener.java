/*
 * Handles a tap on a comment's message text. On the user's own comment it opens a copy/delete
 * menu. On anyone else's it sets that comment as the reply target of the send box.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class ReplyClickListener implements View.OnClickListener {
    final CircleDetailCommentAdapter adapter;
    final ClassCircleReplyEntity reply;
    /**
     * The row index captured when the row was bound. ReplyMenuListener passes it to the delete
     * callback.
     */
    final int position;


    ReplyClickListener(CircleDetailCommentAdapter adapter, ClassCircleReplyEntity reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Compares the comment's uid with the uid stored in PreferenceStore to tell whether the
        // comment is the user's own.
        if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setItems(new String[]{"复制", "删除"}, new ReplyMenuListener(this));
            builder.show();
        } else {
            // Passes the author's uid and name and the comment's pid, so the next message sent is
            // a reply to this comment.
            adapter.sendView.setReplyTarget(reply.uid, reply.name, reply.pid);
        }
    }
}
