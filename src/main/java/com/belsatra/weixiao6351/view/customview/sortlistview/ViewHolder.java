/*
 * Holds one contact row's child views, looked up once when ContactAdapter inflates the row and
 * read back from its tag when the row is recycled.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ViewHolder {
    NetworkImageView avatarView;
    ImageView addIcon;
    ImageView noticeIcon;
    ImageView lineView;
    TextView nameView;
    TextView addTextView;
    TextView catalogView;
    LinearLayout addFriendLayout;
    TextView titleView;
}
