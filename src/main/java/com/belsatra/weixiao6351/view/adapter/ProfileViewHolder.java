/*
 * Plain field holder for a profile row's text views, icons, network avatar and layout blocks; it
 * has no constructor logic, so whoever inflates the row must fill the fields.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ProfileViewHolder {
	TextView titleView, valueView, messageView, countView, timeView;
	ImageView iconView, rightIcon;
	NetworkImageView avatarView;
	LinearLayout lineLayout, backgroundLayout, bottomLayout;
}
