/*
 * Opens the send box to comment on a post, pointing it at the post's id and not at any earlier
 * reply.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;

/**
 * 评论点击事件
 */
final class CommentClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;

	CommentClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Clears any reply target left by ReplyClickListener2, which sets a reply's uid, name and
		// pid here.
		adapter.sendView.setReplyTarget(-1L, "", 0L);
		adapter.sendView.setFid(item.id);
		if (adapter.sendView.getVisibility() != View.VISIBLE) {
			adapter.sendView.show2();
		}
	}
}
