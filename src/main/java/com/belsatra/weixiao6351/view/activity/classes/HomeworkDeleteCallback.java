/*
 * Handles the server reply to a homework delete started from HomeworkListActivity's delete dialog.
 * On success it reports usage, broadcasts a local change and removes the row from the mine list,
 * showing a tip if the list is now empty. On refusal or no reply it toasts and hides the loading
 * dialog.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class HomeworkDeleteCallback implements ResultCallback {

	final HomeworkListDeleteDialogListener parent;

	HomeworkDeleteCallback(HomeworkListDeleteDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			// Any non-null result is cast to ResultEntity; isResult false means the delete did not
			// succeed, and the footer is reset for the unchanged list.
			ResultEntity resultEntity = (ResultEntity) result;
			if (!resultEntity.isResult()) {
				parent.activity.loadingDialog.hide();
				parent.activity.mineListView.setFooterVisibility(parent.activity.mineList);
				ToastUtils.showToast(resultEntity.getMessage());
			} else {
				UsageReporter.getInstance();
				UsageReporter.report(8022);
				Intent intent = new Intent("ACTION_HOMEWORK_CHANGED");
				LocalBroadcastManager.getInstance(parent.activity).sendBroadcast(intent);
				// pageCount holds the row index that HomeworkListReceiver took from the delete
				// broadcast's "index" extra, so it must still point at the deleted row.
				parent.activity.mineList.remove(parent.activity.pageCount);
				parent.activity.mineAdapter.notifyDataSetChanged();
				if (parent.activity.mineList.size() == 0) {
					parent.activity.showTipsView(false, true, parent.activity.getString(R.string.tips_homework_sender));
				}
				ToastUtils.showToast(resultEntity.getMessage());
				parent.activity.loadingDialog.hide();
			}
		} else {
			parent.activity.loadingDialog.hide();
			ToastUtils.showToast(R.string.network_or_server_error);
		}

	}
}
