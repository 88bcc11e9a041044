/*
 * Opens the web view screen for sharing a post, passing the post's share url, snapshot and content
 * under the keys "url", "shareSnapshot" and "shareContent".
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

/**
 * 分享操作
 */
final class ShareClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final ClassCircleItemEntity item;

	ShareClickListener(ClassCircleAdapter adapter, ClassCircleItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent shareDetail = new Intent(adapter.context, WebViewActivity.class);
		shareDetail.putExtra("url", item.shareUrl);
		shareDetail.putExtra("shareSnapshot", item.shareSnapshot);
		shareDetail.putExtra("shareContent", item.shareContent);
		adapter.context.startActivity(shareDetail);
	}
}
