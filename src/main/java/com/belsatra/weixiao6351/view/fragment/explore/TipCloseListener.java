/*
 * Click handler for the tip's close control. It holds the mask view to hide and stores the
 * dismissal through PreferenceStore, so the stored flag and the view change together.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * Hides the explore tip mask and records the dismissal so it does not come back.
 */
final class TipCloseListener implements View.OnClickListener {
	final ExploreFragment fragment;
	final RelativeLayout maskLayout;

	TipCloseListener(ExploreFragment fragment, RelativeLayout maskLayout) {
		this.fragment = fragment;
		this.maskLayout = maskLayout;
	}

	@Override
	public final void onClick(View v) {
		PreferenceStore.getInstance().unmaskLeaveList();
		maskLayout.setVisibility(View.GONE);
	}
}
