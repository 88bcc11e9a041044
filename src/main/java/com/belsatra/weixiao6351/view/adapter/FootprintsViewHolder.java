/*
 * Caches the views of one footprint row for FootprintsAdapter: the message, the two date texts,
 * the picture count, the timeline and date layouts, and the picture, topic and share views.
 * FootprintsAdapter fills every field once when it inflates a row, then reads them back from the
 * view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class FootprintsViewHolder {
    TextView titleView;
    TextView timeTopView;
    TextView timeBottomView;
    TextView picCountView;
    LinearLayout timeLayout;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    LinearLayout bgLayout;
    NetworkImageView picView;
    NetworkImageView tagView;
    LinearLayout shareLayout;
    NetworkImageView shareView;
    TextView shareTextView;
    final FootprintsAdapter adapter;

    FootprintsViewHolder(FootprintsAdapter adapter) {
        this.adapter = adapter;
    }
}
