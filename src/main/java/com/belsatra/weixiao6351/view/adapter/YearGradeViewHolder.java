/*
 * Caches a year-grade row's name and check-mark views for YearGradeAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class YearGradeViewHolder {
	final YearGradeAdapter adapter;
	TextView nameView;
	ImageView checkedView;

	YearGradeViewHolder(YearGradeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
