/*
 * Toggles the current user's like on a post: an already liked post goes to the adapter's unlike,
 * any other to like.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;

/**
 * 点赞操作
 */
final class LoveClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;

	LoveClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.loved) {
			adapter.unlike(adapter, item);
		} else {
			adapter.like(adapter, item);
		}
	}
}
