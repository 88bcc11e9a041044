/*
 * Long-pressing an avatar opens the adapter's message menu for the row's message, anchored at the
 * holder's messageInBubble view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class AvatarLongClickListener implements View.OnLongClickListener {
	
    final GroupMessageEntity message;
    final GroupMessageAdapter adapter;
    final MessageViewHolder holder;

    AvatarLongClickListener(GroupMessageAdapter adapter, MessageViewHolder holder, GroupMessageEntity message) {
	    this.adapter = adapter;
		this.holder = holder;
		this.message = message;
	}

	@Override
	public final boolean onLongClick(View v) {
        // messageInBubble is read when the press happens, not at construction, so the anchor is
        // whichever view the adapter has assigned by then.
        adapter.showMenu(holder.messageInBubble, message);
        return false;
	}

}
