/*
 * Caches the views of one class-video row, so OverturnClassAdapter finds them once per inflated
 * row and reuses them.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class OverturnClassHolder {

    TextView titleView, messageView, timeView, productView;
    ImageView newBadge;
    NetworkImageView iconView;

}
