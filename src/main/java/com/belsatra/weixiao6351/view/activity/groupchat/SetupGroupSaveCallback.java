/*
 * Handles a group-change reply for SetupGroupActivity after the progress dialog is closed.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Activity;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChangeResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SetupGroupSaveCallback implements ResultCallback {

	final SetupGroupActivity activity;

	SetupGroupSaveCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.progressDialog.dismiss();
		// A GroupChangeResultEntity toasts its nested message, sets RESULT_OK and finishes. A
		// ResultEntity toasts its own message, and any other reply shows a network error.
		if (result instanceof GroupChangeResultEntity) {
			GroupChangeResultEntity entity = (GroupChangeResultEntity) result;
			ToastUtils.showToast(entity.message.message);
			// RESULT_OK tells the caller that the group changed, for example the add cell in
			// GroupChatMemberClickListener.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
