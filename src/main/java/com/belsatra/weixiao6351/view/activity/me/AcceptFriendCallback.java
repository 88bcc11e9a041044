/*
 * Handles the reply to a request started from UserProfileActivity. It closes the waiting dialog
 * first. On success it reports usage, reloads the profile for activity.uid and sends an
 * ACTION_ACCEPT broadcast through LocalBroadcastManager to receivers in this app. A non-blank
 * server message is toasted, and a null reply shows the network error text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class AcceptFriendCallback implements ResultCallback {
	final UserProfileActivity activity;
	final Dialog dialog;
	AcceptFriendCallback(UserProfileActivity myActivity, Dialog dialog){
		this.activity = myActivity;
		this.dialog = dialog;
	}
	
	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		if(result != null) {
			// The cast expects every non-null reply to be a ResultEntity; any other type throws
			// ClassCastException here.
			ResultEntity entity = (ResultEntity)result;
			if(entity.isResult()) {
				UsageReporter.getInstance();
				UsageReporter.report(9011);
				activity.loadProfile(activity.uid);
				Intent intent = new Intent("ACTION_ACCEPT");   
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			}
			// This check runs on failure as well as success, so the server's message appears
			// either way.
			if(!StringUtils.isBlank(entity.getMessage())) {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
		}
	}
}
