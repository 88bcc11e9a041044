/*
 * Caches the name, tick and divider views of one subject row for SubjectAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SubjectViewHolder {
	TextView nameView;
	ImageView tickView;
	ImageView lineView;
	final SubjectAdapter adapter;

	SubjectViewHolder(SubjectAdapter adapter) {
		this.adapter = adapter;
	}
}
