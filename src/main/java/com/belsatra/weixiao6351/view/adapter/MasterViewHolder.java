/*
 * Holds one member row's views and the confirmation dialog last opened from that row, which the
 * dialog listeners dismiss after any answer.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class MasterViewHolder {
	NetworkImageView avatarImage;
	TextView nameText;
	TextView typeText;
	TextView addButton;
	TextView delButton;
	Dialog dialog;
	
	final ClassMasterAdapter adapter;
	MasterViewHolder(ClassMasterAdapter adapter) {
		this.adapter = adapter;
	}
}
