/*
 * Opens the adapter's message menu for the bound message, anchored on bodyLayout rather than on
 * the pressed text view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.TMsg;

/**
 * A long press on the message text opens the message menu over the message body.
 */
final class MessageLongClickListener implements View.OnLongClickListener {

    final MessageAdapter adapter;
    final MessageViewHolder2 holder;
    final TMsg msg;

    MessageLongClickListener(MessageAdapter adapter, MessageViewHolder2 holder, TMsg msg) {
        this.adapter = adapter;
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.showMenu(holder.bodyLayout, msg);
        // Returning false does not consume the long press, so a click on the same view can still
        // follow when the finger lifts.
        return false;
    }
}
