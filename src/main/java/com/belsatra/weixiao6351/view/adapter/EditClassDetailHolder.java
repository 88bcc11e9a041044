/*
 * Caches one row's container, title, avatar, permission and intro views, kept as the view tag for
 * reuse.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class EditClassDetailHolder {
    LinearLayout container;
    TextView title;
    NetworkImageView avatar;
    TextView joinPerm;
    TextView intro;

}
