/*
 * Does the same as HideKeyboardCloseListener: on click it hides the BaseActivity's soft keyboard,
 * then finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity;

import android.view.View;

final class HideKeyboardFinishListener implements View.OnClickListener {
	final BaseActivity activity;

	HideKeyboardFinishListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity.hideSoftKeyBoard(activity);
		activity.finish();
	}
}
