/*
 * Receives the result of the monitor list fetch. On success it stores the list on the activity,
 * hides the loading view and shows the entries.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.MonitorListEntity;
import com.belsatra.weixiao6351.view.adapter.MonitorAdapter;

final class MonitorLoadCallback implements ResultCallback {
	final MonitorListActivity activity;

	MonitorLoadCallback(MonitorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// instanceof is false for null, so a null or any other result shows the error tips view,
		// and the loading view is left as it was.
		if (result instanceof MonitorListEntity) {
			activity.monitorList = (MonitorListEntity)result;
			activity.loadingView.setVisibility(View.GONE);
			activity.listView.setAdapter(new MonitorAdapter(activity.monitorList.list, activity));
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}

}
