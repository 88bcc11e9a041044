/*
 * Caches one contact row's avatar, name, add-friend controls and catalog header for
 * ContactPersonAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ContactViewHolder {
	NetworkImageView avatarView;
	TextView nameView;
	TextView addTextView;
	TextView catalogView;
	ImageView addIcon;
	LinearLayout addLayout;
}
