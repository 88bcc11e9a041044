/*
 * Callback for GroupMsgActivity that sets the right title-bar button's visibility from the
 * membership answer.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Result of checking that the user is still in the group. Only then is the settings button in the
 * title bar shown.
 */
final class RightBtnVisibilityCallback implements ResultCallback {

	final GroupMsgActivity activity;

	RightBtnVisibilityCallback(GroupMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// A null or other-typed answer hides the button the same way a false result does, so an
		// unclear answer never leaves it visible.
		if (result instanceof ResultEntity && ((ResultEntity) result).isResult()) {
			activity.setRightTitleBarBtnVisable(View.VISIBLE);
		} else {
			activity.setRightTitleBarBtnVisable(View.GONE);
		}
	}
}
