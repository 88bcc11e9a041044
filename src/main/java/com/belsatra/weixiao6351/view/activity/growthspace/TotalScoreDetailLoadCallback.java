/*
 * Handles the exam detail load. A deleted exam shows an error dialog. Otherwise a reply adapter
 * over the exam's comments is built and attached, the header is refreshed and the pending replies
 * are cleared. Students whose status is neither 1 nor 2 then see an overdue dialog.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.SpaceReplyAdapter;

final class TotalScoreDetailLoadCallback implements ResultCallback
{
	final TotalScoreDetailActivity activity;

	TotalScoreDetailLoadCallback(TotalScoreDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object data) {
		activity.loadingLayout.setVisibility(View.GONE);
		if (data instanceof GrowthMainEntity) {
			GrowthMainEntity temp = (GrowthMainEntity) data;
			// exam is stored before the delete check, so it is set even when the error dialog is
			// shown.
			activity.exam = temp.exam;
			if (temp.delete == 1) {
				activity.showErrorDialog(temp.error);
			} else {
				// The adapter is held in the field named loadingDialog.
				// TotalScoreDetailReplyCallback reads this field, so this load must complete
				// before a reply result arrives.
				activity.loadingDialog = new SpaceReplyAdapter(activity,
						activity.exam.comments, activity.sendView,
						activity.replies);
				activity.loadingDialog.setLinkColor(R.color.text_growth_score);
				activity.listView.setAdapter(activity.loadingDialog);

				activity.refreshHeader();

				activity.loadingDialog.setReplyList(temp.exam.comments);
				// Cleared after the comments are set, so the replies list starts empty for this
				// load.
				activity.replies.clear();
				activity.loadingDialog.notifyDataSetChanged();
				// Status 1 or 2 skips the dialog. Any other value, such as 0 or 3, shows it, and
				// only for the student role.
				if (AppNavigator.isStudentRole() && (temp.status != 1)
						&& (temp.status != 2)) {
					activity.showOverdueDialog();
				}
			}
		} else if (data instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) data).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
