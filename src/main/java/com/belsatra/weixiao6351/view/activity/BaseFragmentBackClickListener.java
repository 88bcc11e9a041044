/*
 * Back-button click handler that hides the soft input of its BaseFragmentActivity, then finishes
 * that activity.
 */
package com.belsatra.weixiao6351.view.activity;

import android.view.View;

final class BaseFragmentBackClickListener implements View.OnClickListener {
	final BaseFragmentActivity activity;

	BaseFragmentBackClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BaseFragmentActivity.hideSoftInput(activity);
		activity.finish();
	}
}
