/*
 * Handles the server reply to liking a post. A ResultEntity's message is toasted; on success a
 * record for the current user, built from the stored uid and avatar, joins the post's likers, the
 * post is marked liked and the like count rises by one before the list refreshes.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 点赞回调接口
 */
final class LikeCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity entity;
	final Dialog dialog;

	LikeCallback(ClassCircleAdapter adapter, ClassCircleItemEntity entity, Dialog dialog) {
		this.adapter = adapter;
		this.entity = entity;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		if (result instanceof ResultEntity) {
			ResultEntity entity1 = (ResultEntity) result;
			ToastUtils.showToast(entity1.getMessage());

			if (entity1.isResult()) {
				// The record carries only the current user's uid and avatar, the fields the liker
				// row needs.
				BrowseRecordEntity entity = new BrowseRecordEntity();
				entity.uid = PreferenceStore.getInstance().getUidLong();
				entity.avatar = PreferenceStore.getInstance().getAvatarUrl();

				this.entity.loves.add(entity);
				this.entity.loved = true;
				// With 3 likes before, the post shows 4 after the refresh.
				this.entity.like++;

				adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showToast(entity1.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Dismissed last, after the list is updated, whatever the result.
		dialog.dismiss();
	}
}
