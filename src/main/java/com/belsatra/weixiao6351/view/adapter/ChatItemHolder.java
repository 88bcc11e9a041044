/*
 * Caches the child views of one chat row so they are looked up once, and keeps a reference to the
 * adapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ChatItemHolder {
    final MyForumsAdapter owner;
    LinearLayout wrapper, line;
    NetworkImageView avatar;
    ImageView flag, icon;
    TextView title, subtitle, time, content, count;

    ChatItemHolder(MyForumsAdapter owner) {
        this.owner = owner;
    }
}
