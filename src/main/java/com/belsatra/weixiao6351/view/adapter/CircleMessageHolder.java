/*
 * Keeps the child views of one circle-message row together with the adapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class CircleMessageHolder {
    final CircleMessageAdapter owner;

    NetworkImageView avatarView;
    ImageView newIcon;
    TextView nameView;
    TextView introView;
    TextView countView;

    CircleMessageHolder(CircleMessageAdapter owner) {
        this.owner = owner;
    }
}
