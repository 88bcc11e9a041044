/*
 * Ignores its result. It collapses the filter panel's detail view (8 is View.GONE), shows the
 * loading layout and reloads ClassFragment's class list.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class EmptyStateCallback implements ResultCallback {

	final ClassFragment fragment;

	EmptyStateCallback(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onResult(Object paramObject) {
		this.fragment.filterPanel.setDetailVisibility(8);
		this.fragment.loadingLayout.setVisibility(0);
		this.fragment.loadClassList();
	}
}
