/*
 * Handles the server reply to deleting a post: the dialog is dismissed first, and only a
 * ResultEntity with isResult true removes the post locally and refreshes the list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 删除动态回调接口
 */
final class DeleteItemCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final Dialog dialog;
	final int position;

	DeleteItemCallback(ClassCircleAdapter adapter, Dialog dialog, int position) {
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
				// Removes by index, so every later post shifts down one place; a bound index of 2
				// drops the third post.
				adapter.circle.list.remove(position);
				adapter.notifyDataSetChanged();
			}
		}

	}
}
