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
	 * network or server failure: onPhotosLoaded is skipped, and the footer is still set from
	 * photoList.
	 */
	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.photoListView.setVisibility(View.VISIBLE);
		EventDetailActivity.enableTabs(activity, true);
		EventDetailActivity.finishPhotoListLoad(activity);
		if (result != null) {
			EventDetailActivity.onPhotosLoaded(activity, (ArrayList) result);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		activity.photoListView.setFooterVisibility(activity.photoList);
	}
}
