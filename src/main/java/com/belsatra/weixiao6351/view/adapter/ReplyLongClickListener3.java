/*
 * Opens a menu on a long press of a space reply, using the adapter's context. The signed-in user's
 * own replies offer copy and delete through ReplyMenuClickListener2; other replies offer only copy
 * through ReplyCopyClickListener. Returning true consumes the press, so no normal click follows
 * it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

final class ReplyLongClickListener3 implements View.OnLongClickListener {

    final SpaceReplyAdapter adapter;
    final SpaceReplyEntity entity;
    /**
     * The position is handed on to deleteReply together with the adapter's reply list.
     */
    final int               position;

    ReplyLongClickListener3(SpaceReplyAdapter adapter, SpaceReplyEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    public final boolean onLongClick(View view) {

        if (entity.uid == PreferenceStore.getInstance().getUidLong()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setItems(new CharSequence[]{"复制", "删除"}, new ReplyMenuClickListener2(this));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setItems(new CharSequence[]{"复制"}, new ReplyCopyClickListener(this));
            builder.show();
        }

        return true;
    }
}
