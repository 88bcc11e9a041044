/*
 * Caches one thread row's views for ClassThreadListAdapter. The icons mark pinned and highlighted
 * threads.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ThreadViewHolder {
	final ClassThreadListAdapter adapter;
	TextView titleView;
	TextView timeView;
	TextView nameView;
	TextView viewCountView;
	TextView replyCountView;
	NetworkImageView avatarView;
	LinearLayout background;
	ImageView stickIcon;
	ImageView digestIcon;

	ThreadViewHolder(ClassThreadListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
