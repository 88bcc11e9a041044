/*
 * For any message, updates SchoolFragment's new-message count and then calls its onDataChanged, in
 * that order.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	final SchoolFragment fragment;

	RefreshHandler(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		this.fragment.updateNewCount();
		SchoolFragment.onDataChanged(this.fragment);
	}
}
