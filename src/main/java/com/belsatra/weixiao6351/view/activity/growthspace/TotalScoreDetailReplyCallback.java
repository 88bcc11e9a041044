/*
 * Appends a posted reply to the list and scrolls to the end, or toasts the error. The wait dialog
 * is dismissed either way.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

final class TotalScoreDetailReplyCallback implements ResultCallback
{
	final TotalScoreDetailActivity activity;

	TotalScoreDetailReplyCallback(TotalScoreDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object data)
	{
		if (data instanceof SpaceReplyEntity) {
			SpaceReplyEntity entity = (SpaceReplyEntity) data;
			// replies is the list the load callback passed to the adapter; notifyDataSetChanged
			// follows so the view redraws.
			activity.replies.add(entity);
			activity.loadingDialog.notifyDataSetChanged();
			// getCount is one past the last index, so selecting it scrolls to the bottom.
			activity.listView.setSelection(activity.loadingDialog.getCount());
		} else if (data instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) data).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Runs on every branch, so the wait dialog never stays open after a result.
		activity.waitDialog.dismiss();
	}

}
