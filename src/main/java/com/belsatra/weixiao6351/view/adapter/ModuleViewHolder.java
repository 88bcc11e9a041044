/*
 * Caches the icon, title, note, unread count and both marker images of one module row, filled by
 * ModuleAdapter at inflation.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ModuleViewHolder
{
    NetworkImageView icon;
    ImageView newBadge;
    ImageView newFlag;
    TextView newCount;
    TextView message;
    TextView title;

    ModuleViewHolder()
    {
    }
}
