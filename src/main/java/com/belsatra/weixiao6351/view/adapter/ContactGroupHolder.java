/*
 * Caches the name, member count and new-item icon views of one group row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactGroupHolder {
	TextView nameView;
	TextView memberView;
	ImageView newIconView;
}
