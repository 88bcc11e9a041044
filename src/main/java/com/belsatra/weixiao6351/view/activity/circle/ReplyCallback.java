/*
 * Applies a reply result on the list screen. A ClassCircleReplyListEntity is merged into each item
 * of the current list whose id equals tid, and the adapter for the visible tab is refreshed. A
 * ResultEntity shows its message, and anything else shows a network error toast. The loading
 * dialog is dismissed in every branch, only after the result is handled.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyCallback implements ResultCallback {

	final CircleActivity activity;

	ReplyCallback(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof ClassCircleReplyListEntity) {
			ClassCircleReplyListEntity entity = (ClassCircleReplyListEntity) result;
			for (ClassCircleItemEntity item : activity.currentEntity().list) {
				if (item.id == entity.tid) {
					item.comments.list.addAll(entity.list);
					// Adds one per reply result, however many entries entity.list holds; two
					// returned replies still add 1.
					item.comments.count += 1;
					// Tab 0 uses allAdapter and tab 1 uses mineAdapter; any other index updates
					// the data but notifies no adapter.
					if (activity.tabIndex == 0) {
						activity.allAdapter.notifyDataSetChanged();
					} else if (activity.tabIndex == 1) {
						activity.mineAdapter.notifyDataSetChanged();
					}
				}
			}
		} else if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			ToastUtils.showToast(entity.getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		activity.loadingDialog.dismiss();
	}
}
