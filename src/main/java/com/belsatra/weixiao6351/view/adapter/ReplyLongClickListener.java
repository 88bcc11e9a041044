/*
 * Handles a long press on a comment line. The user's own comment gets a copy/delete menu, and
 * anyone else's gets a copy-only menu.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class ReplyLongClickListener implements View.OnLongClickListener {
    final CircleDetailCommentAdapter adapter;
    final ClassCircleReplyEntity reply;
    /**
     * The row index captured when the row was bound. ReplyLongMenuListener passes it on to
     * ReplyDeleteCallback.
     */
    final int position;

    ReplyLongClickListener(CircleDetailCommentAdapter adapter, ClassCircleReplyEntity reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Uses the same own-comment test as ReplyClickListener, comparing with the uid stored in
        // PreferenceStore.
        if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setItems(new String[]{"复制", "删除"}, new ReplyLongMenuListener(this));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setItems(new String[]{"复制"}, new CopyMenuListener(this));
            builder.show();
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
