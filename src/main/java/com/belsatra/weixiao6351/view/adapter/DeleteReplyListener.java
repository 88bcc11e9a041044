/*
 * Click handler for a reply's delete button: it passes the reply's cid to the adapter's result
 * callback, and does nothing when no callback has been set.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;

final class DeleteReplyListener implements View.OnClickListener {
	final NewsReplyAdapter adapter;
	final NewsReplyItemEntity reply;
	DeleteReplyListener(NewsReplyAdapter adapter, NewsReplyItemEntity reply) {
		this.adapter = adapter;
		this.reply = reply;
	}
	
	@Override
	public final void onClick(View v) {
		if (adapter.replyListener != null) {
			adapter.replyListener.onResult(reply.cid);
		}
	}
}
