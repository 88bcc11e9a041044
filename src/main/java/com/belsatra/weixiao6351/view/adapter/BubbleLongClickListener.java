/*
 * Works like the avatar listener but for the bubble: a long press shows the message menu for the
 * bound message at the holder's messageInBubble view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class BubbleLongClickListener implements View.OnLongClickListener {

    final GroupMessageEntity message;
    final GroupMessageAdapter adapter;
    final MessageViewHolder holder;

    BubbleLongClickListener(GroupMessageAdapter adapter, MessageViewHolder holder, GroupMessageEntity message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.showMenu(holder.messageInBubble, message);
        // Returning false reports the long click as not consumed, so the view system may still run
        // its own long-press handling.
        return false;
    }

}
