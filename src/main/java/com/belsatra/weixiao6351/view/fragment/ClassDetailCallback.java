/*
 * Handles the server's answer to a class-detail request for a MyClassDetailView: on every call it
 * hides the loading layout and ends the pull-to-refresh state, then shows a message result as a
 * toast or puts a detail result on screen.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 *
 * 服务器返回班级信息结果回调
 *
 */
final class ClassDetailCallback implements ResultCallback {

	final MyClassDetailView	fragment;

	ClassDetailCallback(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Object result) {
		fragment.loadingLayout.setVisibility(View.GONE);
		MyClassDetailView.onRefreshFinished(fragment);
		if (result != null) {
			if (result instanceof ResultEntity) {
				ToastUtils.showToast(((ResultEntity) result).getMessage());
			} else if (result instanceof MyClassDetailEntity) {
				// Stored on the fragment before it is shown, because the join and tips listeners
				// later read fragment.detail.
				fragment.detail = (MyClassDetailEntity) result;
				MyClassDetailView.showDetail(fragment, fragment.detail);
			}
		} else {
			// A null result is treated as a network or server failure.
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
