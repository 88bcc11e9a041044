/*
 * Plain holder of widget references for one list row, plus a final reference to the
 * MeSettingAdapter passed at construction; other classes set and read its fields.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemHolder {
	TextView title;
	ImageView avatar;
	CheckBox checkBox;
	TextView nameText;
	TextView timeText;
	ImageView picture;
	ImageView playIcon;
	ImageView errorIcon;
	ImageView statusIcon;
	ImageView resendIcon;
	ImageView loadingIcon;
	LinearLayout contentLayout;
	LinearLayout loadingLayout;
	
	final MeSettingAdapter owner;
	
	ItemHolder(MeSettingAdapter owner) {
		this.owner = owner;
	}
}
