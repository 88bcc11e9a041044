/*
 * Forwards a broadcast whose action equals the activity's baseAction to the activity's
 * basehHandler as a Message, so it is handled on that handler's thread.
 */
package com.belsatra.weixiao6351.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class ActionMessageReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	ActionMessageReceiver(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action != null && action.equals(activity.baseAction)) {
			String json = intent.getStringExtra("json");
			int requstType = -1;
			int itemPostion = -1;

			// Missing int extras fall back to -1. "what" becomes msg.what, "state" becomes arg1
			// and the "json" string becomes obj.
			requstType = intent.getIntExtra("what", -1);
			itemPostion = intent.getIntExtra("state", -1);

			Message msg = new Message();
			msg.what = requstType;
			msg.arg1 = itemPostion;
			msg.obj = json;

			// With no handler set, the broadcast is dropped.
			if (activity.basehHandler != null) {
				activity.basehHandler.sendMessage(msg);
			}
		}

	}
}
