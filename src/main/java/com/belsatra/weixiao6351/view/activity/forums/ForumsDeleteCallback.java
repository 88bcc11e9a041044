/*
 * Handles the server's answer to deleting one of the user's own threads, reaching
 * MyForumsListActivity through the dialog listener that started the request. On success it removes
 * the row at pendingPosition, shows the empty-list tip when nothing is left, broadcasts
 * actionDelete locally and refreshes the adapter. Every outcome hides the loading dialog and shows
 * a toast.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ForumsDeleteCallback implements ResultCallback {

	private final ForumsDeleteDialogClickListener dialogClick;

	ForumsDeleteCallback(ForumsDeleteDialogClickListener dialogClick) {
		this.dialogClick = dialogClick;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			ResultEntity resultEntity = (ResultEntity) result;
			if (resultEntity.isResult()) {
				// pendingPosition was set by the long-press handler, and removing by index relies
				// on the list being unchanged since then.
				dialogClick.activity.forumsList.remove(dialogClick.activity.pendingPosition);
				if (dialogClick.activity.forumsList.size() == 0) {
					dialogClick.activity.showTipsView(false, true, dialogClick.activity.getString(R.string.tips_class_thread));
				}
				Intent intent = new Intent(MyForumsListActivity.actionDelete);
				LocalBroadcastManager.getInstance(dialogClick.activity).sendBroadcast(intent);
				dialogClick.activity.adapter.notifyDataSetChanged();
				ToastUtils.showToast(resultEntity.getMessage());
				dialogClick.activity.loadingDialog.hide();
			} else {
				dialogClick.activity.loadingDialog.hide();
				ToastUtils.showToast(resultEntity.getMessage());
			}
		} else {
			dialogClick.activity.loadingDialog.hide();
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
