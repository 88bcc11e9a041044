/*
 * Caches one member row's views for ClassMemberAdapter and keeps the kick-out confirmation dialog,
 * so the dialog listener can dismiss it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ClassMemberViewHolder {
	final ClassMemberAdapter adapter;
	NetworkImageView avatarView;
	TextView nameView;
	ImageView kickOutView;
	TextView roleView;
	Dialog dialog;

	ClassMemberViewHolder(ClassMemberAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
