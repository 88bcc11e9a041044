/*
 * Dismisses an overlay layout on the main tab screen at its first touch and records this through
 * PreferenceStore.enableMaskingMain.
 */
package com.belsatra.weixiao6351.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class LayoutTouchListener implements View.OnTouchListener {
	final MainTabActivity activity;
	final LinearLayout layout;

	LayoutTouchListener(MainTabActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.setVisibility(View.GONE);
		PreferenceStore.getInstance().enableMaskingMain();
		// Returning true consumes the touch, so the event counts as handled here.
		return true;
	}
}
