/*
 * Caches the seven child views of one event row (poster, status and range images, plus title,
 * location, join-count and time texts), so EventListAdapter looks them up once per inflated row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class EventListHolder {

    NetworkImageView posterView;
    ImageView statusView;
    ImageView rangeView;
    TextView titleView;
    TextView locationView;
    TextView joinCountView;
    TextView timeView;


    /**
     * root must be an inflated layout_event_lists_items view; for another layout findViewById
     * returns null and later binding fails.
     */
    public EventListHolder(View root) {
        this.posterView = (NetworkImageView) root.findViewById(R.id.iv_event_poster);
        this.statusView = (ImageView) root.findViewById(R.id.iv_event_status);
        this.rangeView = (ImageView) root.findViewById(R.id.iv_event_range);
        this.titleView = (TextView) root.findViewById(R.id.tv_event_title);
        this.locationView = (TextView) root.findViewById(R.id.tv_event_location);
        this.joinCountView = (TextView) root.findViewById(R.id.tv_event_join_count);
        this.timeView = (TextView) root.findViewById(R.id.tv_event_start_end_time);
    }

}
