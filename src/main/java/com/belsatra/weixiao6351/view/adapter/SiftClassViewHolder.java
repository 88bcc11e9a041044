/*
 * Caches the four child views of one course row for SiftClassAdapter's row reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SiftClassViewHolder {
	TextView nameView;
	TextView subscribedView;
	ImageView arrowView;
	ImageView dividerView;
	final SiftClassAdapter adapter;

	SiftClassViewHolder(SiftClassAdapter adapter) {
		this.adapter = adapter;
	}
}
