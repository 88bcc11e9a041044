/*
 * Caches the views of one forum row for ForumsListAdapter. The adapter looks them up once after
 * inflating item_forums_list and reuses them through the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ForumsViewHolder {

    final ForumsListAdapter adapter;

    TextView titleView;
    TextView timeView;
    NetworkImageView avatarView;
    TextView nameView;
    TextView viewCountView;
    TextView replyCountView;
    ImageView topIcon;
    ImageView digestIcon;
    LinearLayout bgLayout;

    ForumsViewHolder(ForumsListAdapter adapter) {
        this.adapter = adapter;
    }

}
