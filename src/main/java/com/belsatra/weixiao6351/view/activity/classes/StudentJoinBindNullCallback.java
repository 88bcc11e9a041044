/*
 * Closes the loading dialog and hands the result to bindCallBack. Unlike the type check in
 * StudentJoinBindCallback, this one tests only for null, so any non-null result is cast to
 * BindResultEntity.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BindResultEntity;

final class StudentJoinBindNullCallback implements ResultCallback {
	final StudentJoinClassActivity activity;

	StudentJoinBindNullCallback(StudentJoinClassActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		activity.loadingDialog.dismiss();
		if (object!= null) {
			BindResultEntity data = (BindResultEntity) object;
			activity.bindCallBack(data);
		} else {
			// Only a null result reaches this toast.
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
