/*
 * Handles the server reply to removing a like. A ResultEntity's message is toasted; on success a
 * record built from the stored uid and avatar is removed from the post's likers, the post is
 * marked not liked and the like count falls by one before the list refreshes.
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
 * 取消点赞回调接口
 */
final class UnlikeCallback implements ResultCallback {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity entity;
	final Dialog dialog;

	UnlikeCallback(ClassCircleAdapter adapter, ClassCircleItemEntity entity, Dialog dialog) {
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
				// Built fresh rather than found in the list, from the same fields LikeCallback
				// stores.
				BrowseRecordEntity entity = new BrowseRecordEntity();
				entity.uid = PreferenceStore.getInstance().getUidLong();
				entity.avatar = PreferenceStore.getInstance().getAvatarUrl();

				// List.remove(Object) matches by equals, so this takes out the stored record only
				// if BrowseRecordEntity equals it.
				this.entity.loves.remove(entity);
				this.entity.loved = false;
				// With 4 likes before, the post shows 3 after the refresh.
				this.entity.like--;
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
