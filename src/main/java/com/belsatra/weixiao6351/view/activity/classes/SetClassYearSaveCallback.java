/*
 * Handles the save reply for the enrollment year. A null result toasts a network error. Success
 * toasts a fixed confirmation, sets result -1 and finishes, while failure toasts the server
 * message and keeps the screen open. Any non-null result is treated as a ResultEntity.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SetClassYearSaveCallback implements ResultCallback {
	final SetClassYearClickListener owner;

	SetClassYearSaveCallback(final SetClassYearClickListener setClassYearClickListener) {
		this.owner = setClassYearClickListener;
	}

	@Override
	public final void onResult(final Object result) {
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		ResultEntity entity = (ResultEntity) result;
		if (entity.isResult()) {
			ToastUtils.showToast("入学年份保存成功");
			this.owner.activity.setResult(-1);
			this.owner.activity.finish();
		} else {
			ToastUtils.showToast(entity.getMessage());
		}
	}
}
