/*
 * Caches the name, check, arrow and divider views of one district row for SiftDistrictAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SiftDistrictViewHolder {
	TextView nameView;
	ImageView checkedView;
	ImageView arrowView;
	ImageView dividerView;
	final SiftDistrictAdapter adapter;

	SiftDistrictViewHolder(SiftDistrictAdapter adapter) {
		this.adapter = adapter;
	}
}
