/*
 * Maps taps on the "mine" menu rows to screens: row 0 opens subscribed classes, 1 favorite
 * classes, 2 subscribed teachers and 4 published classes. Each screen gets the row's menu label as
 * its "title" extra.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MineItemClickListener implements AdapterView.OnItemClickListener {
	final WikiMineActivity activity;

	MineItemClickListener(WikiMineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			Intent intent = new Intent(activity, WikiMySubscribedClassActivity.class);
			intent.putExtra("title", activity.menuItems[position]);
			// Only the subscribed-class screen is started for a result, with request code 0; the
			// other rows use plain startActivity.
			activity.startActivityForResult(intent, 0);
		} else if (position == 1) {
			Intent intent = new Intent(activity, WikiMyFavoriteClassActivity.class);
			intent.putExtra("title", activity.menuItems[position]);
			activity.startActivity(intent);
		} else if (position == 2) {
			Intent intent = new Intent(activity, WikiMySubscribedTeachersActivity.class);
			intent.putExtra("title", activity.menuItems[position]);
			activity.startActivity(intent);
		} else if (position == 4) {
			Intent intent = new Intent(activity, WikiMyPublishedClassActivity.class);
			intent.putExtra("title", activity.menuItems[position]);
			activity.startActivity(intent);
		}
	}
}
