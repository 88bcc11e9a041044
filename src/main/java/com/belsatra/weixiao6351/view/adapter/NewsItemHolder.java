/*
 * Caches the picture, badge icons and text views of one news list row; NewsListAdapter2 fills
 * these fields when it inflates a row and stores the holder as the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class NewsItemHolder {
	final NewsListAdapter2 adapter;
	NetworkImageView picView;
	ImageView topIcon, essenceIcon, replyIcon, schoolCountIcon;
	TextView titleView, contentView, timeView, viewCountView;
	NewsItemHolder(NewsListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
