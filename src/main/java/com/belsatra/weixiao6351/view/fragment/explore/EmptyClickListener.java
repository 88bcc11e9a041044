/*
 * Do-nothing click handler; giving the mask a click listener makes it take the taps itself.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;

/**
 * Set on the mask layout, so taps on the mask never reach the list beneath.
 */
final class EmptyClickListener implements View.OnClickListener {
	final ExploreFragment fragment;

	EmptyClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
	}
}
