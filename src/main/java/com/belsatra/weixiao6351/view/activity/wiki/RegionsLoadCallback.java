package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class RegionsLoadCallback implements ResultCallback {
	final WikiRegionsActivity activity;

	RegionsLoadCallback(WikiRegionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		// Forwards the result, null included, to onProvincesLoaded, the same handler
		// RegionsResultCallback uses.
		WikiRegionsActivity.onProvincesLoaded(activity, obj);
	}
}
