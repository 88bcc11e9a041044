/*
 * Handles the server reply to saving the growth record attached to a post. A ResultEntity's
 * message is toasted, and on success that post's growpath is flagged saved and the list refreshed;
 * any other result shows the network or server error text, and the dialog is dismissed last.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 处理是否已经收藏该成长记录的回调接口
 */
final class SaveCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final int position;
	final Dialog dialog;

	SaveCallback(ClassCircleAdapter adapter, int position, Dialog dialog) {
		this.adapter = adapter;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			ToastUtils.showToast(entity.getMessage());
			if (entity.isResult()) {
				// The index was captured at bind time and must still name the same post in
				// circle.list.
				adapter.circle.list.get(position).growpath.save = true;
				adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		this.dialog.dismiss();
	}

}
