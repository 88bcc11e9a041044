/*
 * Caches the icons, texts, checkbox and bottom layout of one wiki home row; WikiHomeAdapter fills
 * it on inflation and reads it back from the row tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class WikiItemHolder {
	final WikiHomeAdapter adapter;
	ImageView hotIcon, avatarIcon, newIcon, lineView, itemIcon;
	TextView titleView, countView, newCountView;
	CheckBox checkBox;
	LinearLayout bottomLayout;
	WikiItemHolder(WikiHomeAdapter adapter) {
		this.adapter = adapter;
	}
}
