/*
 * Receives the result of loading one event's details, hides the loading spinner and shows the
 * detail web view. On success it stores the entity on the activity and hands it to onEventLoaded;
 * a null result only shows a toast. The tabs are enabled again in both cases.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

final class EventDetailLoadCallback implements ResultCallback {

	final EventDetailActivity activity;

    EventDetailLoadCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.detailWebView.setVisibility(View.VISIBLE);
		EventDetailActivity.enableTabs(activity, true);
		if (result != null) {
			// This field is what DetailTabClickListener checks to treat the detail tab as loaded,
			// and JoinResultCallback reads membernum from it.
			activity.eventEntity = (EventEntity) result;
			EventDetailActivity.onEventLoaded(activity, activity.eventEntity);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
