/*
 * Receives load results for subscription pictures. Both callbacks are empty, so a load's outcome
 * changes nothing beyond what the picture view does itself.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class SubscriptionImageListener implements NetworkImageListener {

	/**
	 * The adapter the listener was created for, set from SubscriptionAdapter on each bind.
	 */
	final SubscriptionAdapter adapter;
	
	SubscriptionImageListener(SubscriptionAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onError(VolleyError error) {}

	@Override
	public final void onLoaded(Bitmap bitmap) {}

}
