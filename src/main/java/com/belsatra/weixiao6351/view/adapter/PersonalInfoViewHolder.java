/*
 * Keeps the ten child views of one PersonalInfoAdapter2 row, including a NetworkImageView avatar,
 * plus the adapter that built it; the adapter sets each view's visibility again on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class PersonalInfoViewHolder {
    LinearLayout topRow;
    LinearLayout background;
    TextView titleView;
    TextView valueView;
    NetworkImageView avatar;
    TextView introView;
    ImageView arrow;
    LinearLayout divider;
    LinearLayout bottomRow;
    ImageView newBadge;

    final PersonalInfoAdapter2 owner;

    PersonalInfoViewHolder(PersonalInfoAdapter2 adapter) {
        owner = adapter;
    }
}
