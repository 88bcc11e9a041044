/*
 * Switches between the mine tab (0) and the all tab (1). A tab whose list is still null starts its
 * first load with the tabs disabled. A loaded but empty list shows a tip, and a non-empty list
 * hides it.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class HomeworkListTabClickListener implements View.OnClickListener {

	final HomeworkListActivity activity;

	HomeworkListTabClickListener(HomeworkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		// Hidden up front so a tip from the other tab does not stay on screen while this tab
		// loads.
		activity.hideTipsView();
		if (id == R.id.tv_mine) {
			activity.selectTab(0);
			if (activity.mineList == null) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				// The tabs stay disabled until HomeworkListLoadCallback enables them again.
				activity.setTabsEnabled(false);
				activity.loadHomeworks(0);
			} else {
				if (activity.mineList.size() == 0)
					activity.showTipsView(false, true, activity.getString(R.string.tips_homework_sender));
				else
					activity.hideTipsView();
			}
		} else if (id == R.id.tv_all) {
			activity.selectTab(1);
			if (activity.allList == null) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.setTabsEnabled(false);
				activity.loadHomeworks(0);
			} else {
				if (activity.allList.size() == 0)
					activity.showTipsView(false, true, activity.getString(R.string.tips_homework));
				else
					activity.hideTipsView();
			}
		}
	}
}
