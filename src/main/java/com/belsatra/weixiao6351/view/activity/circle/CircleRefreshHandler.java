/*
 * Handler that re-runs the activity's data initialisation for every message it dispatches,
 * whatever the message's what code.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Handler;
import android.os.Message;

final class CircleRefreshHandler extends Handler {
	CircleActivity activity;

	CircleRefreshHandler(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		CircleActivity.initData(activity);
	}
}
