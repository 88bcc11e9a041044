/*
 * Updates the four page-indicator dots of the splash guide when ScrollLayout reports a page
 * change. The dot at the selected position gets the pressed drawable, and every other dot gets the
 * normal one.
 */
package com.belsatra.weixiao6351.view.activity;

import android.widget.ImageView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.ItemSelectCallback;

final class SplashPageChangeListener implements ItemSelectCallback {
	final SplashScreenActivity activity;

	SplashPageChangeListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int position) {
		// The views are looked up only on the first call and are then cached on the activity.
		if (activity.pageIndicators == null) {
			activity.pageIndicators = new ImageView[4];
			activity.pageIndicators[0] = (ImageView) activity.findViewById(R.id.face_iamge_button0);
			activity.pageIndicators[1] = (ImageView) activity.findViewById(R.id.face_iamge_button1);
			activity.pageIndicators[2] = (ImageView) activity.findViewById(R.id.face_iamge_button2);
			activity.pageIndicators[3] = (ImageView) activity.findViewById(R.id.face_iamge_button3);
		}

		// Example: position 2 presses dot 2 and leaves dots 0, 1 and 3 normal. A position outside
		// 0..3 leaves every dot normal.
		for (int i = 0; i < activity.pageIndicators.length; i++) {
			if (i == position) {
				activity.pageIndicators[i].setBackgroundResource(R.drawable.icon_pagenumber_press);
			} else {
				activity.pageIndicators[i].setBackgroundResource(R.drawable.icon_pagenumber_nor);
			}
		}
	}
}
