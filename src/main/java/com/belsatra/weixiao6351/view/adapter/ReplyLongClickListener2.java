/*
 * Shows a menu when a comment is long-pressed. The current user's own comment gets copy and
 * delete, handled by ReplyMenuListener2, while anyone else's gets copy only, handled by
 * ReplyCopyListener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;

/**
 * 处理回复长按事件
 */
final class ReplyLongClickListener2 implements View.OnLongClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleReplyEntity reply;
	final ClassCircleReplyListEntity replyList;
	final int position;

	ReplyLongClickListener2(ClassCircleAdapter adapter, final ClassCircleReplyEntity reply, final ClassCircleReplyListEntity replyList, final int position) {
		this.adapter = adapter;
		this.reply = reply;
		this.replyList = replyList;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		// Ownership is decided by comparing the comment's uid with the uid saved in
		// PreferenceStore.
		if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
			dialog.setItems(new CharSequence[] { "复制", "删除" }, new ReplyMenuListener2(this));
			dialog.show();
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
			dialog.setItems(new CharSequence[] { "复制" }, new ReplyCopyListener(this));
			dialog.show();
		}
		// Returning true consumes the long press, so ReplyClickListener2 does not also run.
		return true;
	}
}
