/*
 * Caches the views of one class row so that WikiClassAdapter.getView finds them through the row's
 * tag without repeated lookups.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WikiClassViewHolder {
	final WikiClassAdapter adapter;

	TextView titleView;
	TextView messageView;
	TextView timeView;
	NetworkImageView avatarView;
	TextView payView;
	LinearLayout container;

	WikiClassViewHolder(WikiClassAdapter wikiClassAdapter) {
		this.adapter = wikiClassAdapter;
	}
}
