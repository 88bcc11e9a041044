/*
 * Caches the name, member count and new-item icon views of one class row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MyClassHolder {
	TextView nameView;
	TextView memberView;
	ImageView newIconView;
}
