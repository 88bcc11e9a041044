/*
 * Handles the result of the request started from the long-click dialog. It closes the loading
 * dialog and, when the result reports success, drops the row at the captured position.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiClassDeleteCallback implements ResultCallback {

	final WikiClassAdapter adapter;
	final int position;

	WikiClassDeleteCallback(WikiClassAdapter wikiClassAdapter, int i) {
		this.adapter = wikiClassAdapter;
		this.position = i;
	}

	public final void onResult(Object response) {
		this.adapter.loadingDialog.dismiss();
		// Any other response type only closes the dialog. A ResultEntity shows its message whether
		// or not it succeeded.
		if (response instanceof ResultEntity) {
			ResultEntity resultEntity = (ResultEntity) response;
			if (resultEntity.isResult()) {
				this.adapter.classList.remove(this.position);
				this.adapter.notifyDataSetChanged();
			}
			ToastUtils.showToast(resultEntity.getMessage());
		}
	}
}
