/*
 * Touch listener on the school search list that hides the soft keyboard on every touch, returning
 * false so the list still scrolls and handles item clicks.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class HideKeyboardTouchListener implements View.OnTouchListener {
	final SchoolContactSearchActivity activity;

	HideKeyboardTouchListener(SchoolContactSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		BaseActivity.hideSoftKeyBoard(activity);
		return false;
	}
}
