package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ShopTeacherCallback implements ResultCallback {
	final WikiShopTeacherActivity activity;
	ShopTeacherCallback(WikiShopTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		// Forwards the raw teacher result, null included, to onTeacherLoaded.
		WikiShopTeacherActivity.onTeacherLoaded(activity, obj);
	}
}
