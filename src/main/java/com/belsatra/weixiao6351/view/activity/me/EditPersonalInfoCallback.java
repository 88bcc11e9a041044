/*
 * Handles the server reply to a text save from EditPersonalInfoTextActivity. The layout passed in
 * is hidden first. A failed result toasts the message and keeps the screen open so the user can
 * try again. Success reports usage, sets RESULT_OK, toasts, hides the keyboard and finishes. A
 * null reply shows the network error text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class EditPersonalInfoCallback implements ResultCallback {
	final EditPersonalInfoTextActivity activity;
	final RelativeLayout layout;
	EditPersonalInfoCallback(EditPersonalInfoTextActivity myActivity, RelativeLayout layout) {
		this.activity = myActivity;
		this.layout = layout;
	}
	
	@Override
	public void onResult(Object result) {
		layout.setVisibility(View.GONE);
		if(result != null) {
			ResultEntity entity = (ResultEntity)result;
			if(entity.isResult()){
				UsageReporter.getInstance();
				UsageReporter.report(11003);
				activity.setResult(Activity.RESULT_OK);
				ToastUtils.showToast(entity.getMessage());
				// The keyboard is hidden before finish, while the activity's window still exists.
				BaseActivity.hideSoftKeyBoard(activity);
				activity.finish();
			} else {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
