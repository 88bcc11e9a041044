/*
 * Handler for ClassFragment that redraws on every message. what 0 only refreshes the adapter and
 * the tab badge. Any other what also shows the class tabs and hides the loading layout.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

final class ClassListDispatchHandler extends Handler {

	final ClassFragment fragment;

	ClassListDispatchHandler(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void dispatchMessage(Message paramMessage) {
		super.dispatchMessage(paramMessage);
		if (paramMessage.what == 0) {
			// The adapter may not exist yet, so it is checked before notifying.
			if (this.fragment.adapter != null) {
				this.fragment.adapter.notifyDataSetChanged();
			}
			ClassFragment.sendTabNewBroadcast(this.fragment);
			return;
		}
		this.fragment.showClassTabs();
		this.fragment.loadingLayout.setVisibility(8);
		ClassFragment.sendTabNewBroadcast(this.fragment);
	}
}
