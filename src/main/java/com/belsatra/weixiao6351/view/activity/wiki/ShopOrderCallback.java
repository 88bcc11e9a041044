package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ShopOrderCallback implements ResultCallback {
	final WikiShopOrderActivity activity;
	ShopOrderCallback(WikiShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		// Forwards the raw order result, null included, to onOrderLoaded.
		WikiShopOrderActivity.onOrderLoaded(activity, obj);
	}
}
