/*
 * Click listener that, on every click, opens the publish dialog through the static
 * CircleActivity.showPublishDialog helper.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class CircleActivityClickListener implements View.OnClickListener {
	CircleActivity activity;
	
	CircleActivityClickListener(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		CircleActivity.showPublishDialog(activity);
	}
}
