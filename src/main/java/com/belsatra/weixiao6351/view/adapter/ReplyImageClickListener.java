/*
 * Opens the image pager for one reply's picture, putting its URL in a one-element array under
 * image_urls and passing -1 under image_index.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

import java.util.ArrayList;

final class ReplyImageClickListener implements View.OnClickListener {

	final ForumsReplyEntity entity;
	final ForumReplyAdapter adapter;
	
	ReplyImageClickListener(ForumReplyAdapter adapter, ForumsReplyEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> picUrls = new ArrayList<String>();
		// Only the tapped reply's picture is included, not the pictures of other replies.
		picUrls.add(entity.pic);
		Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
		intent.putExtra("image_urls", picUrls.toArray(new String[picUrls.size()]));
		intent.putExtra("image_index", -1);
		adapter.context.startActivity(intent);
	}
}
