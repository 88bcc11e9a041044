/*
 * Touch listener that hides the activity's send view when it is visible. It returns false so the
 * touched view still handles the event.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.MotionEvent;
import android.view.View;

final class TipsTouchHideListener implements View.OnTouchListener {
	CircleActivity activity;
	
	TipsTouchHideListener(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.sendView.getVisibility() == View.VISIBLE) {
			activity.sendView.hide();
		}
		return false;
	}
}
