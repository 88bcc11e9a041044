/*
 * Receives loaded homework content for HomeworkThumbnailsActivity. A HomeworkContentEntity is
 * stored and shown through showAnswers; otherwise a server message or a network error is toasted.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class HomeworkContentLoadCallback2 implements ResultCallback {

	final HomeworkThumbnailsActivity activity;

	HomeworkContentLoadCallback2(HomeworkThumbnailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The instanceof checks also send a null result to the network-error branch.
		if (result instanceof HomeworkContentEntity) {
			activity.homeworkContent = (HomeworkContentEntity) result;
			activity.showAnswers();
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Hidden last on every path, so on success it happens after showAnswers has run.
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
