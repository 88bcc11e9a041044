/*
 * Handles the reply to a cancel-application request: it shows the server's message and reloads the
 * class list, or reports a network or server error.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ApplyResultCallback implements ResultCallback {
	final ClassFragment fragment;

	ApplyResultCallback(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onResult(Object paramObject) {
		// Only a ResultEntity counts as an answer from the server. Any other value, null included,
		// takes the failure path, which hides the loading layout (8 is View.GONE) and shows the
		// generic error toast.
		if ((paramObject instanceof ResultEntity)) {
			ToastUtils.showToast(((ResultEntity) paramObject).getMessage());
			this.fragment.loadClassList();
			return;
		}
		this.fragment.loadingLayout.setVisibility(8);
		ToastUtils.showToast(R.string.network_or_server_error);
	}
}
