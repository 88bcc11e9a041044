/*
 * Caches one system message row's child views, found once when SystemMessageAdapter inflates the
 * row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class SystemMessageViewHolder {
	final SystemMessageAdapter adapter;
	 TextView title;
	 TextView message;
	 TextView time;
	 TextView result;
	 NetworkImageView avatar;

	SystemMessageViewHolder(final SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
