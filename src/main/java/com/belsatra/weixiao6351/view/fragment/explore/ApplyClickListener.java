/*
 * Handles a click on a pending class application by asking ClassFragment to cancel it, passing
 * that application's cid and id.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ApplyEntity;

final class ApplyClickListener implements View.OnClickListener {

	final ClassFragment fragment;
	final ApplyEntity apply;

	ApplyClickListener(ClassFragment paramClassFragment, ApplyEntity paramApplyEntity) {
		this.fragment = paramClassFragment;
		this.apply = paramApplyEntity;
	}

	@Override
	public final void onClick(View paramView) {
		ClassFragment.cancelApply(this.fragment, this.apply.cid, this.apply.id);
	}
}
