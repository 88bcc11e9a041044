/*
 * Handles the "my wiki" home result. A ResultEntity shows its message in the tips view, and null
 * shows the network or server error string. Any other object becomes the home entity, which is
 * wrapped with the menu items in a new adapter and shown in the list.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.MyWikiHomeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.WikiHomeAdapter;

final class MineHomeCallback implements ResultCallback {
	final WikiMineActivity activity;

	MineHomeCallback(WikiMineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		if (obj != null) {
			if (obj instanceof ResultEntity) {
				activity.showTipsView(false, true, ((ResultEntity) obj).getMessage());
			} else {
				// This branch takes any non-null result that is not a ResultEntity, so the cast
				// requires a MyWikiHomeEntity here.
				activity.homeEntity = (MyWikiHomeEntity) obj;
				activity.adapter = new WikiHomeAdapter(activity, activity.menuItems, activity.homeEntity);
				activity.listView.setAdapter(activity.adapter);
				// The tips view is hidden only once the adapter is in place.
				activity.hideTipsView();

			}
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}
}
