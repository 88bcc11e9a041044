/*
 * Receives the result of the rename request sent by EditGroupNameClickListener and reaches the
 * activity through that listener. It hides the loading layout first. On success it sets RESULT_OK,
 * shows any non-empty message, hides the keyboard and finishes. A refused request shows the server
 * message, and a null result shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Activity;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class EditGroupNameCallback implements ResultCallback {

	final EditGroupNameClickListener listener;

	EditGroupNameCallback(EditGroupNameClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Object result) {
		listener.activity.loadingLayout.setVisibility(View.GONE);
		if (result != null) {
			// Every non-null result is treated as a ResultEntity, and isResult decides whether the
			// rename succeeded.
			ResultEntity entity = (ResultEntity) result;
			if (entity.isResult()) {
				// RESULT_OK tells the caller that started this screen for a result, such as
				// GroupNameEditClickListener, that the name changed.
				listener.activity.setResult(Activity.RESULT_OK);
				if (!StringUtils.isEmpty(entity.getMessage())) {
					ToastUtils.showToast(entity.getMessage());
				}
				BaseActivity.hideSoftKeyBoard(listener.activity);
				listener.activity.finish();
			} else {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(listener.activity.getString(R.string.network_or_server_error));
		}
	}
}
