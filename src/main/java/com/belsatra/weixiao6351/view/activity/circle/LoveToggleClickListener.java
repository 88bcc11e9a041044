/*
 * Toggles the like on the detail item from its loved flag: a liked item is unliked, otherwise it
 * is liked.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class LoveToggleClickListener implements View.OnClickListener {
	CircleDetailActivity activity;
	
	LoveToggleClickListener(CircleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.item.loved) {
			activity.unlove();
		} else {
			activity.love();
		}
	}
}
