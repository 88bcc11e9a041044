/*
 * Scrolls the selected-members strip so that its last child sits at the right edge.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

final class ScrollToEndRunnable implements Runnable {

	final SetupGroupActivity activity;

	ScrollToEndRunnable(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Reads the child at index count - 1, so the container must already hold one view for each
		// adapter item.
		View item = activity.selectedContainer.getChildAt(
				activity.selectedAdapter.getCount() - 1);
		activity.selectedScroll.scrollTo(item.getRight(), 0);
	}
}
