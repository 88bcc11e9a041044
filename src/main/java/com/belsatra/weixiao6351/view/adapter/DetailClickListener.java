/*
 * Opens the post detail screen for a post, closing the send box first if it is open.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;

/**
 * 详情界面监听
 */
final class DetailClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;

	DetailClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Hides the send box so it is not left open when the user comes back from the detail
		// screen.
		if (adapter.sendView.getVisibility() == View.VISIBLE) {
			adapter.sendView.hide();
		}
		long id = item.id;
		Intent intent = new Intent(adapter.context, CircleDetailActivity.class);
		// The detail screen reads the post id under the key "tid" as a long.
		intent.putExtra("tid", id);
		adapter.context.startActivity(intent);
	}
}
