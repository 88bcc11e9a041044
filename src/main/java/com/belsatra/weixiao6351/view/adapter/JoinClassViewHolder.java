/*
 * Caches the avatar, name, introduction and tip views of one class row, filled by JoinClassAdapter
 * when the row is inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class JoinClassViewHolder
{
    NetworkImageView avatar;
    TextView intro;
    TextView joinTip;
    TextView name;

    JoinClassViewHolder(JoinClassAdapter joinclassadapter)
    {
    }
}
