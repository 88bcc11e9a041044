/*
 * Holds the title, subtitle and icon views of one row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassItemHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
}
