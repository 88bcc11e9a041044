/*
 * Handles a tap on a comment under a post. For the current user's own comment it hides the send
 * box and offers copy and delete; for anyone else's it opens the send box set up to answer that
 * comment on the post with the given id.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;

/**
 * 处理回复点击事件
 */
final class ReplyClickListener2 implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleReplyEntity reply;
	final ClassCircleReplyListEntity replyList;
	final int position;
	final long itemId;

	ReplyClickListener2(ClassCircleAdapter adapter, final ClassCircleReplyEntity reply, final ClassCircleReplyListEntity replyList, final int position, long itemId) {
		this.adapter = adapter;
		this.reply = reply;
		this.replyList = replyList;
		this.position = position;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v){
		// Ownership is decided by comparing the comment's uid with the uid saved in
		// PreferenceStore.
		if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
			adapter.sendView.hide();
			AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
			dialog.setItems(new CharSequence[] { "复制", "删除" }, new ReplyMenuClickListener(this));
			dialog.show();
		} else {
			// The comment author's uid and name and the comment's pid become the reply target;
			// CommentClickListener resets these fields.
			adapter.sendView.setReplyTarget(reply.uid, reply.name, reply.pid);
			adapter.sendView.setFid(itemId);
			if(adapter.sendView.getVisibility()!=View.VISIBLE){
				adapter.sendView.show2();
			}
		}
	}
}
