/*
 * Broadcast receiver for ClassFragment that picks between a redraw and a full reload. A null
 * intent is ignored.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ClassUpdateReceiver extends BroadcastReceiver {

	final ClassFragment fragment;

	ClassUpdateReceiver(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent != null) {
			String str = paramIntent.getAction();
			// Group-chat and class-update actions only redraw the adapter and resend the tab
			// badge. Any other action shows the loading layout (0 is View.VISIBLE) and reloads the
			// class list.
			if ((!"ACTION_GROUP_CHAT_CHANGED".equals(str))
					&& (!"ACTION_UPDATE_CLASS".equals(str))) {
				this.fragment.loadingLayout.setVisibility(0);
				this.fragment.loadClassList();
			} else {
				if (this.fragment.adapter != null) {
					this.fragment.adapter.notifyDataSetChanged();
				}
				ClassFragment.sendTabNewBroadcast(this.fragment);
			}
		}
	}
}
