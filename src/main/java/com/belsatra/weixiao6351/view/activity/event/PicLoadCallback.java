package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.ArrayList;

final class PicLoadCallback implements ResultCallback {

	final EventDetailActivity activity;

	PicLoadCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the spinner and shows the photo list whatever the outcome. A null result means a
	 * network or server failure: access$3300 is skipped, and the footer is still set from
	 * photoList.
	 */
	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.photoListView.setVisibility(View.VISIBLE);
		EventDetailActivity.access$2900(activity, true);
		EventDetailActivity.access$6300(activity);
		if (result != null) {
			EventDetailActivity.access$3300(activity, (ArrayList) result);
		} else {
			ToastUtils.showResToast(R.string.network_or_server_error);
		}
		activity.photoListView.setFooterVisibility(activity.photoList);
	}
}
