package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShopOrderOpenLinkListener implements View.OnClickListener {
	final WikiShopOrderActivity activity;
	ShopOrderOpenLinkListener(WikiShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The adapter's link opens in whichever app handles ACTION_VIEW. markPayPending runs
		// right after it launches.
		Uri uri = Uri.parse(activity.adapter.getSelectedUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		WikiShopOrderActivity.markPayPending(activity);
	}
}
