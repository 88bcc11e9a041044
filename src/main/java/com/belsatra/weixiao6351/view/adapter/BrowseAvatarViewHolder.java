/*
 * Holds the avatar image and count label of one recycled avatar row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class BrowseAvatarViewHolder {

    NetworkImageView avatar;

    TextView count;
    
}
