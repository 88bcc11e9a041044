/*
 * Opens the list of users who liked a post, closing the send box first if it is open.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.activity.circle.CircleLoveTimeLineActivity;

/**
 * 点赞列表点击事件监听
 */
final class LoveListClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;

	LoveListClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Hides the send box so it is not left open behind the new screen.
		if (adapter.sendView.getVisibility() == View.VISIBLE) {
			adapter.sendView.hide();
		}
		Intent intent = new Intent(adapter.context, CircleLoveTimeLineActivity.class);
		// The liker screen reads the post id under the key "tid".
		intent.putExtra("tid", item.id);
		adapter.context.startActivity(intent);
	}
}
