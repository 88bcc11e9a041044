/*
 * Click listener for a message's send-failed icon that calls MessageAdapter.markRead with the
 * message captured when the row was bound.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.TMsg;

final class MessageClickListener2 implements View.OnClickListener {
	
	final TMsg msg;
	final MessageAdapter owner;
	
	MessageClickListener2(MessageAdapter owner, TMsg msg) {
		this.owner = owner;
		this.msg = msg;
	}

	@Override
	public final void onClick(View v) {
		this.owner.markRead(msg);
	}
}
