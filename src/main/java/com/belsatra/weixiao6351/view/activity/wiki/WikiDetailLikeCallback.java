/*
 * Handles the like result for WikiDetailActivity. After hiding loading it toasts the server
 * message, and on success it reports event 6008, shows the raised like count and sends that count
 * by local broadcast.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiDetailLikeCallback implements ResultCallback {
	final WikiDetailActivity activity;

	WikiDetailLikeCallback(WikiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		WikiDetailActivity.hideLoading(activity);
		if(result != null) {
			ResultEntity resultEntity = (ResultEntity)result;
			if(resultEntity.isResult()) {
				ToastUtils.showToast(resultEntity.getMessage());
                UsageReporter.getInstance().report(6008);
				// Without a loaded classEntity there is no count or kid to send, so the success
				// path stops after the toast and the report.
				if(activity.classEntity == null) {
					return;
				}
				int good = activity.classEntity.good + 1;
				activity.thanksView.setText(String.valueOf(good));

                // Listeners for action_update_zan receive the new count as a string plus the
                // item's kid. A loaded good of 7 sends "8", while the stored good stays 7.
                Intent intent = new Intent("action_update_zan");
                intent.putExtra("extra_update_zan", String.valueOf(good));
                intent.putExtra("extra_update_curr_tid",activity.classEntity.kid);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			} else {
				ToastUtils.showToast(resultEntity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
