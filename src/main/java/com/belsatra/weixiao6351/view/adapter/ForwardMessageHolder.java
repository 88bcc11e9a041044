/*
 * Caches the name text, avatar image and divider layout of one forward-message row so they can be
 * reused.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ForwardMessageHolder {
    TextView nameView;
    NetworkImageView avatar;
    LinearLayout line;
}
