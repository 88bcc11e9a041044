/*
 * Opens the like timeline screen for the detail activity's topic, passing topicId under the extra
 * key tid.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

final class LoveTimelineClickListener implements View.OnClickListener {
	CircleDetailActivity activity;
	
	LoveTimelineClickListener(CircleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CircleLoveTimeLineActivity.class);
		intent.putExtra("tid", activity.topicId);
		activity.startActivity(intent);
	}
}
