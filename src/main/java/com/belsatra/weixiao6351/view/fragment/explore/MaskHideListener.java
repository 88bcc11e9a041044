/*
 * Dismisses SchoolFragment's headline mask. It calls unmaskHeadline on PreferenceStore so the
 * choice is stored, then hides the given layout (8 is View.GONE).
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class MaskHideListener implements View.OnClickListener {
	final SchoolFragment fragment;
	final RelativeLayout maskLayout;

	MaskHideListener(SchoolFragment paramSchoolFragment, RelativeLayout paramRelativeLayout) {
		this.fragment = paramSchoolFragment;
		this.maskLayout = paramRelativeLayout;
	}

	@Override
	public final void onClick(View paramView) {
		PreferenceStore.getInstance().unmaskHeadline();
		this.maskLayout.setVisibility(8);
	}
}
