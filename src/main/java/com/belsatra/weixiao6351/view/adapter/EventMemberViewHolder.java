/*
 * Caches the four child views of one member row so that getView can rebind a recycled row without
 * calling findViewById again.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class EventMemberViewHolder {
    TextView nameView;
    TextView whatsUpView;
    ImageView sexView;
    NetworkImageView avatarView;

    final EventMemberAdapter adapter;

    EventMemberViewHolder(EventMemberAdapter adapter) {
        this.adapter = adapter;
    }
}
