/*
 * Handles "paid_class" local broadcasts by opening the detail screen for the class whose id
 * arrives in the "kid" extra.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;

final class PaidClassReceiver extends BroadcastReceiver {
	final WikiClassAdapter adapter;

	PaidClassReceiver(WikiClassAdapter wikiClassAdapter) {
		this.adapter = wikiClassAdapter;
	}

	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// A missing extra gives 0, which is still sent on as the string "0".
			long kid = intent.getLongExtra("kid", 0L);
			Intent detailIntent = new Intent(MainApplication.getAppContext(), WikiDetailActivity.class);
			detailIntent.putExtra("extra_wiki_detail_id", kid + "");
			// The activity is started from the application context rather than from an activity,
			// which Android only allows with FLAG_ACTIVITY_NEW_TASK.
			detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MainApplication.getAppContext().startActivity(detailIntent);
		}
	}
}
