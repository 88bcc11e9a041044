/*
 * Caches the name TextView of one row for MonitorAdapter to reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class MonitorViewHolder {
	TextView nameText;
	
	final MonitorAdapter owner;
	
	MonitorViewHolder(MonitorAdapter owner) {
		this.owner = owner;
	}
}
