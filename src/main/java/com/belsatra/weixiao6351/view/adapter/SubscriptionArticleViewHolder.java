/*
 * Caches one article row's child views, found once when the row is inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class SubscriptionArticleViewHolder {
	final SubscriptionArticleAdapter adapter;
	 TextView title;
	 TextView date;
	 TextView readNum;
	 TextView content;
	 NetworkImageView pic;

	SubscriptionArticleViewHolder(final SubscriptionArticleAdapter adapter) {
		this.adapter = adapter;
	}
}
