/*
 * Opens the image pager on one image of a post, closing the send box first if it is open.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

/**
 * 图片查看器
 */
final class ImageClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final String[] urls;
	final int index;

	ImageClickListener(ClassCircleAdapter adapter, String[] urls, int index) {
		this.adapter = adapter;
		this.urls = urls;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (adapter.sendView.getVisibility() == View.VISIBLE) {
			adapter.sendView.hide();
		}
		Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
		// The whole url array goes along with the tapped index, so the pager can page through all
		// images of the post starting at that one.
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", index);
		adapter.context.startActivity(intent);
	}
}
