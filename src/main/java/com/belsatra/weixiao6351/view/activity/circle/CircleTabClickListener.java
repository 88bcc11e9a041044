/*
 * Handles clicks on the all and mine tabs and on the message bar. A tab click switches tabs and
 * loads the first page only when that tab has no data yet. A message-bar click opens the message
 * list and clears the unread count and badge.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.SettingStore;

final class CircleTabClickListener implements View.OnClickListener {
	CircleActivity activity;

	CircleTabClickListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = null;
		int id = v.getId();
		activity.hideTipsView();

		if (id == R.id.tv_all) {
			CircleActivity.switchTab(activity, 0);
			// Tabs are disabled while this first load runs, and a tab that already has data keeps
			// it instead of reloading.
			if (activity.allEntity == null) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				CircleActivity.disableTabs(activity);
				activity.loadEntities(0);
			}

		} else if (id == R.id.tv_mine) {
			CircleActivity.switchTab(activity, 1);
			if (activity.mineEntity == null) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				CircleActivity.disableTabs(activity);
				activity.loadEntities(0);
			}

		} else if (id == R.id.ll_message) {
			intent = new Intent(activity, CircleMessageListActivity.class);
			intent.putExtra("title", activity.getString(R.string.circle_messages));
			intent.putExtra("mid", activity.messageId);
			intent.putExtra("cid", activity.circleId);
			activity.startActivity(intent);
			// 清空消息
			activity.allEntity.profile.messageCount = 0;
			activity.messageLayout.setVisibility(View.GONE);
			SettingStore.getInstance().setCircleMessageNew(0);
			// 清除红点提示
            if (AppNavigator.isTeacherRole()) {
				RedDotManager.getInstance().clearExplore();
            }
		}
	}
}
