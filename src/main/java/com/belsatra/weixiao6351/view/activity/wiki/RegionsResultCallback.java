package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class RegionsResultCallback implements ResultCallback {
	final WikiRegionsActivity activity;

	RegionsResultCallback(WikiRegionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		// Forwards the result, null included, to onProvincesLoaded, the same handler
		// RegionsLoadCallback uses.
		WikiRegionsActivity.onProvincesLoaded(activity, obj);
	}
}
