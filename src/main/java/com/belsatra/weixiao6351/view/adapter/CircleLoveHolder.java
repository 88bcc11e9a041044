/*
 * Looks up and keeps the child views of one like-timeline row, so CircleLoveAdapter finds them
 * once per inflated view instead of on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class CircleLoveHolder {
    public TextView nameView;
    public NetworkImageView avatarView;
    public ImageView timeIcon;
    public ImageView timeCopyIcon;
    public ImageView lineView;
    public ImageView topUserIcon;
    public TextView dateView;

    /**
     * The view passed in must be inflated from the like-timeline layout. Otherwise these lookups
     * return null or the casts fail.
     */
    public CircleLoveHolder(View convertView) {

        nameView = (TextView) convertView.findViewById(R.id.tv_name);
        dateView = (TextView) convertView.findViewById(R.id.tv_right_time);

        avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
        timeIcon = (ImageView) convertView.findViewById(R.id.iv_time);
        timeCopyIcon = (ImageView) convertView.findViewById(R.id.iv_time_copy);

        lineView = (ImageView) convertView.findViewById(R.id.iv_line);
        topUserIcon = (ImageView) convertView.findViewById(R.id.iv_top_user);

    }
}
