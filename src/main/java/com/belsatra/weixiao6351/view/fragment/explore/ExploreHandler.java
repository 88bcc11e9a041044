/*
 * Main-thread handler that turns push messages into a redraw of the explore module list and a
 * fresh tab badge.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 comes from a space push or an EXPLORE_TAB_NEW broadcast: the module rows are redrawn
 * so their red dots follow, and the tab badge is sent again.
 */
final class ExploreHandler extends Handler {
	final ExploreFragment fragment;

	ExploreHandler(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			// When moduleAdapter is unset the redraw is skipped, but the badge broadcast below is
			// still sent.
			if (fragment.moduleAdapter != null) {
				fragment.moduleAdapter.notifyDataSetChanged();
			}
			fragment.sendTabNewBroadcast();
		}
	}
}
