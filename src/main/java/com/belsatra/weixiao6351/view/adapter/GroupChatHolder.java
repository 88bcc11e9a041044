/*
 * Finds and keeps every child view of one item_group_chat row. The constructor takes the row view,
 * so these lookups run once per inflated row and not on every rebind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.GroupAvatarLayout;

final class GroupChatHolder {
    LinearLayout wrapper;
    TextView nameView, timeView, contentView, unreadView;
    ImageView photoView, alertView, sendFailedView, separatorView;
    GroupAvatarLayout avatarLayout;

    /**
     * Each cast must match the widget type in the layout, or a ClassCastException is thrown when
     * the row is created.
     */
    public GroupChatHolder(View v) {
        avatarLayout = (GroupAvatarLayout) v.findViewById(R.id.ll_group_avatar);
        wrapper = (LinearLayout) v.findViewById(R.id.ll_chat_wapper);
        nameView = (TextView) v.findViewById(R.id.tv_chat_name);
        timeView = (TextView) v.findViewById(R.id.tv_chat_time);
        contentView = (TextView) v.findViewById(R.id.tv_chat_content);
        unreadView = (TextView) v.findViewById(R.id.iv_chat_new);
        photoView = (ImageView) v.findViewById(R.id.iv_chat_photo);
        alertView = (ImageView) v.findViewById(R.id.iv_alert);
        sendFailedView  = (ImageView) v.findViewById(R.id.iv_send_failed);
        separatorView = (ImageView) v.findViewById(R.id.iv_separate_line);
    }
}
