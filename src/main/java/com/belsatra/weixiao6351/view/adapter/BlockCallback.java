/*
 * Handles the server reply to a request to block one circle post. The progress dialog is dismissed
 * first whatever the reply, and only a ResultEntity with isResult true marks the post blocked with
 * the server message and refreshes the list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 屏蔽动态回调接口
 */
final class BlockCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final Dialog dialog;
	final int position;

	BlockCallback(ClassCircleAdapter adapter, Dialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			if (entity.isResult()) {
				// The index was captured when the row was bound, so it must still point at the
				// same post in circle.list.
				adapter.circle.list.get(position).blockEntity(entity.getMessage());
				adapter.notifyDataSetChanged();
			}
		}

	}
}
