/*
 * Handles the reply to a gender save from ChooseGenderActivity. It hides the given layout first.
 * On success it reports usage, returns RESULT_OK, stores activity.gender in PreferenceStore,
 * toasts the message and finishes. A failed result toasts the message and keeps the screen open,
 * and a null reply shows the network error text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ChooseGenderCallback implements ResultCallback {
	final ChooseGenderActivity activity;
	final RelativeLayout layout;
	ChooseGenderCallback(ChooseGenderActivity myActivity, RelativeLayout layout) {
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
				PreferenceStore store = PreferenceStore.getInstance();
				// The local preference changes only after the server has confirmed the save, so a
				// failed save leaves the stored gender as it was.
				store.setGander(activity.gender);
				ToastUtils.showToast(entity.getMessage());
				activity.finish();
			} else {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
