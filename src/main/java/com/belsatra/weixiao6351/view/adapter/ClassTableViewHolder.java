/*
 * Caches a timetable cell's title text and background layout for ClassTableAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ClassTableViewHolder {
	TextView titleView;
	LinearLayout background;

	ClassTableViewHolder() {
		super();
	}

}
