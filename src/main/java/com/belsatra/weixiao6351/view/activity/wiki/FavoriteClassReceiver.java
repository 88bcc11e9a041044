/*
 * Broadcast receiver that reloads the favorite-class list by calling loadClasses(0) whenever it
 * receives an intent; the intent's action and extras are not checked.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FavoriteClassReceiver extends BroadcastReceiver {
	final WikiMyFavoriteClassActivity activity;

	private FavoriteClassReceiver(WikiMyFavoriteClassActivity activity) {
		this.activity = activity;
	}

	// Lets the owning activity create the receiver despite the private constructor.
	FavoriteClassReceiver(WikiMyFavoriteClassActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A null intent is ignored, so no reload starts.
		if (intent != null) {
			activity.loadClasses(0);
		}
	}
}
