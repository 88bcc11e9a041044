/*
 * Opens the detail screen for a tapped thread row, packing the row's fields and the board title
 * into intent extras.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ForumsListItemClickListener implements AdapterView.OnItemClickListener {
	private final MyForumsListActivity activity;

	ForumsListItemClickListener(MyForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ForumsDetailActivity.class);
		// The row id, not the position, indexes forumsList, so the adapter's ids must match list
		// indices.
		ForumsListEntity forumsEntity = activity.forumsList.get((int) id);
		intent.putExtra("forumsId", forumsEntity.tid);
		intent.putExtra("uid", forumsEntity.uid);
		intent.putExtra("sid", AppConfig.appCode);
		intent.putExtra("title", activity.forumsTitle);
		intent.putExtra("subject", forumsEntity.subject);
		// dateline is scaled by 1000 before formatting, which treats it as seconds; for example,
		// 90 becomes 90000.
		intent.putExtra("time", DateUtils.formatDateTime(forumsEntity.dateline * 1000l));
		String name = forumsEntity.name;
		// Falls back to username when name is empty, as StringUtils judges it.
		if (StringUtils.isEmpty(name)) {
			name = forumsEntity.username;
		}
		intent.putExtra("name", name);
		intent.putExtra("replynum", forumsEntity.replynum);
		intent.putExtra("viewnum", forumsEntity.viewnum);
		intent.putExtra("authorAvatar", forumsEntity.avatar);

		activity.startActivity(intent);
	}
}
