/*
 * Caches the name and status views of one student space row for StudentSpaceAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class StudentSpaceViewHolder {
	TextView nameView;
	TextView statusView;
	final StudentSpaceAdapter adapter;

	StudentSpaceViewHolder(StudentSpaceAdapter adapter) {
		this.adapter = adapter;
	}
}
