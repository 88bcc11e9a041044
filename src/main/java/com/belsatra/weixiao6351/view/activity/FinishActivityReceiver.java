/*
 * Finishes its BaseActivity on every broadcast it receives. The action and extras are ignored, so
 * which broadcasts arrive depends on how it is registered.
 */
package com.belsatra.weixiao6351.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishActivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	FinishActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}
