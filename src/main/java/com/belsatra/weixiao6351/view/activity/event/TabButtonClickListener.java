/*
 * Maps each of the four filter buttons of EventListActivity to a tab index from 0 to 3 and calls
 * selectTab only when that index differs from the current filterType. A tap on the tab already
 * selected therefore neither reloads the list nor sends a usage report.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class TabButtonClickListener implements View.OnClickListener {

	final EventListActivity activity;

	TabButtonClickListener(EventListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_all) {
			if (0 != activity.filterType)
				activity.selectTab(0);
		} else if (id == R.id.btn_now) {
			if (1 != activity.filterType)
				activity.selectTab(1);
		} else if (id == R.id.btn_over) {
			if (2 != activity.filterType)
				activity.selectTab(2);
		} else if (id == R.id.btn_mine) {
			if (3 != activity.filterType)
				activity.selectTab(3);
		}

	}

}
