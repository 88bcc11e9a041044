/*
 * Plain holder for one row's container, icon, title, arrow and subtitle views, so they can be
 * looked up once and kept.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder {
    LinearLayout container;
    ImageView icon;
    TextView title;
    ImageView arrow;
    TextView subtitle;
}
