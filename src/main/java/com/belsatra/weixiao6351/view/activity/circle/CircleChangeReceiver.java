/*
 * Broadcast receiver that keeps the circle activity in step with changes made on other screens,
 * choosing the work by intent action. A status change refreshes the profile, and a message change
 * updates the header. A class change or new post reloads both lists, a removal drops the deleted
 * post, and an edit replaces the changed post in place.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;

final class CircleChangeReceiver extends BroadcastReceiver {
	private CircleActivity activity;

	CircleChangeReceiver(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if ("ACTION_SPACE_STATUS_CHANGE".equals(action)) {
				CircleActivity.refreshProfile(activity);
			} else if ("ACTION_CIRCLE_MESSAGE_CHANGED".equals(action)) {
				activity.updateHeader();
			} else if ("CLASS_CHANGED".equals(action) || "new_circle".equals(action)) {
				// 重新加载列表
				activity.loadingLayout.setVisibility(View.VISIBLE);
				// Both tabs' entities are cleared before reloading from offset 0, so none of the
				// old list remains.
				CircleActivity.clearAllEntity(activity);
				CircleActivity.clearMineEntity(activity);
				activity.loadEntities(0);
			} else if ("remove_circle".equals(action)) {
				// 从列表中移除被删除的动态
				ClassCircleItemEntity e = null;
				ClassCircleItemEntity entity = (ClassCircleItemEntity) intent.getSerializableExtra("entity");
				if (entity != null && activity.currentEntity() != null && activity.currentEntity().list != null) {
					// Matching is by id against the current tab's list only, and with no break the
					// last matching item wins. That item is then taken out of both lists with
					// List.remove, which matches by equals.
					for (ClassCircleItemEntity ce : activity.currentEntity().list) {
						if (entity.id == ce.id) {
							e = ce;
						}
					}
				}
				// The item is removed from both lists, and each adapter that exists is notified
				// (a tab never opened has none).
				if (e != null) {
					if (activity.allEntity != null && activity.allEntity.list != null) {
						activity.allEntity.list.remove(e);
					}
					if (activity.allAdapter != null) {
						activity.allAdapter.notifyDataSetChanged();
					}
					if (activity.mineEntity != null && activity.mineEntity.list != null) {
						activity.mineEntity.list.remove(e);
					}
					if (activity.mineAdapter != null) {
						activity.mineAdapter.notifyDataSetChanged();
					}
				}
			} else if ("circle_changed".equals(action)) {
				boolean changed = false;
				ClassCircleItemEntity rEntity = (ClassCircleItemEntity) intent.getSerializableExtra("entity");
				if (rEntity != null && activity.currentEntity() != null && activity.currentEntity().list != null) {
					// Every item in the current tab's list with the received id is replaced by the
					// received entity, while the other tab's list keeps its old copy.
					int count = activity.currentEntity().list.size();
					for (int i = 0; i < count; i++) {
						if (rEntity.id == activity.currentEntity().list.get(i).id) {
							activity.currentEntity().list.set(i, rEntity);
							changed = true;
						}
					}
				}
				if (changed) {
					// Only the shown tab's adapter is notified, because only that list was edited.
					if (activity.tabIndex == 0) {
						activity.allAdapter.notifyDataSetChanged();
					} else if (activity.tabIndex == 1) {
						activity.mineAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

}
