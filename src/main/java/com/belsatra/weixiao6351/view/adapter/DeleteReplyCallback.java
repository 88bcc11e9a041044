/*
 * Handles the server reply to deleting a comment. Any ResultEntity has its message toasted, then
 * the reply is removed from its list and the count lowered by one, while any other result only
 * shows the network or server error text.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 删除评论回调接口
 */
final class DeleteReplyCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final Dialog dialog;
	final ClassCircleReplyListEntity replyList;
	final int position;

	DeleteReplyCallback(ClassCircleAdapter adapter, Dialog dialog, ClassCircleReplyListEntity replyList, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.replyList = replyList;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
			// The index refers to the reply list passed in, not to the circle post list.
			this.replyList.list.remove(position);
			// Kept in step with the removal so the shown count matches the list, for example 5
			// becomes 4.
			replyList.count--;
			adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
