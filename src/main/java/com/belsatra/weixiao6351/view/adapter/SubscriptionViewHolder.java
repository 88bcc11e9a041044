/*
 * Caches the views of one subscription row. SubscriptionAdapter builds it right after inflating
 * item_subscription and reads it back from the row tag on reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class SubscriptionViewHolder {
	LinearLayout layout;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	NetworkImageView picView;
	TextView newBadgeView;

	/**
	 * Each view is looked up once here. An id missing from the layout leaves its field null, and
	 * binding that view then fails.
	 */
	public SubscriptionViewHolder(View parent) {
		layout = (LinearLayout) parent.findViewById(R.id.ll_all);
		nameView = (TextView) parent.findViewById(R.id.tv_name);
		timeView = (TextView) parent.findViewById(R.id.tv_time);
		contentView = (TextView) parent.findViewById(R.id.tv_content);
		newBadgeView = (TextView) parent.findViewById(R.id.tv_new);
		picView = (NetworkImageView) parent.findViewById(R.id.iv_pic);
	}
}
