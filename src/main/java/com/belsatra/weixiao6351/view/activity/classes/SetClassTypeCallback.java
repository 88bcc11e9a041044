/*
 * Receives the list of class types. A null result toasts a network error and a ResultEntity toasts
 * its message; any other result is stored as the activity's type list, and the activity is asked
 * to show it.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

final class SetClassTypeCallback implements ResultCallback {
	final SetClassTypeActivity activity;

	SetClassTypeCallback(final SetClassTypeActivity setClassTypeActivity) {
		this.activity = setClassTypeActivity;
	}

	@Override
	public final void onResult(final Object result) {
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			this.activity.classTypes = (List) result;
			this.activity.showClassTypes();
		}
	}
}
