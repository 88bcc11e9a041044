/*
 * Local broadcast receiver tied to a WikiMainActivity. Any non-null intent it receives makes it
 * call the activity's loadWikiMain, and the constructor ignores its byte argument.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SubscribedClassReceiver extends BroadcastReceiver {
	final WikiMainActivity activity;

	private SubscribedClassReceiver(WikiMainActivity activity) {
		this.activity = activity;
	}

	SubscribedClassReceiver(WikiMainActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent != null) {
			activity.loadWikiMain();
		}
	}
}
