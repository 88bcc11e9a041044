/*
 * Caches the background, title and icon views of one growth-space menu row for CheckSpaceAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SpaceItemHolder {
	SpaceItemHolder(CheckSpaceAdapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout backgroundLayout;
	TextView titleView;
	ImageView iconView;
	
	final CheckSpaceAdapter adapter;
}
