/*
 * Handles the join-class server answer. It first dismisses the loading dialog. On success it
 * reports event 8004 and, outside creating mode, finishes the activity with RESULT_OK and a
 * TYPE_JOIN extra of 0. The server message is shown whether or not the join succeeded.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.app.Activity;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.JoinClassResultEntity;

final class JoinClassCallback implements ResultCallback {

	final MyClassDetailView	fragment;

	JoinClassCallback(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Object result) {
		fragment.loadingDialog.dismiss();
		if (result != null) {
			// Any non-null result is cast to JoinClassResultEntity, so another type throws
			// ClassCastException here.
			JoinClassResultEntity entity = (JoinClassResultEntity) result;

			if (entity.result) {	//已成功加入班级
				UsageReporter.getInstance().report(8004);

				Intent intent = new Intent();
				intent.putExtra("TYPE_JOIN", 0);
				if(!fragment.isCreating){
					fragment.activity.setResult(Activity.RESULT_OK, intent);
					fragment.activity.finish();
				}
			}
			// Runs for both success and refusal, after any finish call.
			ToastUtils.showToast(entity.message.message);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
