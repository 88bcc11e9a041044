/*
 * Finishes a reply deletion on the thread detail screen. It dismisses the confirm dialog and shows
 * the server message; on success it lowers the thread's reply count and removes the reply by id
 * from the adapter.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ForumsReplyDeleteCallback implements ResultCallback {

	private final ForumsDetailActivity activity;
	private final long replyId;
	private final Dialog dialog;

	ForumsReplyDeleteCallback(ForumsDetailActivity activity, Dialog dialog, long replyId) {
		this.activity = activity;
		this.dialog = dialog;
		this.replyId = replyId;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		// Any result that is not a ResultEntity, null included, is treated as a network or server
		// failure.
		if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			ToastUtils.showToast(entity.getMessage());
			if (entity.isResult()) {
				activity.topEntity.count--;
				activity.adapter.removeReply(replyId);
			} else {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
