/*
 * Handles the dislike result for WikiDetailActivity. It hides loading and toasts the server
 * message, and on success it also reports event 6009 and raises the count shown in noHelpView.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiDetailDislikeCallback implements ResultCallback {
	final WikiDetailActivity activity;

	WikiDetailDislikeCallback(WikiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		WikiDetailActivity.hideLoading(activity);
		if(result != null) {
			ResultEntity resultEntity = (ResultEntity)result;
			if(resultEntity.isResult()) {
                UsageReporter.getInstance().report(6009);
				if(activity.classEntity != null) {
					// Only the label changes and classEntity.bad keeps its loaded value, so a
					// loaded count of 4 shows as "5" after each success.
					int no = activity.classEntity.bad + 1;
					activity.noHelpView.setText(String.valueOf(no));
				}
				ToastUtils.showToast(resultEntity.getMessage());
			} else {
				ToastUtils.showToast(resultEntity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
