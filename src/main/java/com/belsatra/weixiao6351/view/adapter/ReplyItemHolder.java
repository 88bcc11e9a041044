/*
 * Looks up and keeps the child views of one reply row, so that NewsReplyAdapter can rebind
 * recycled rows by reading the holder back from the row tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ReplyItemHolder {
    final NewsReplyAdapter owner;
    NetworkImageView avatarView;
    TextView titleView, nameView, timeView, replyNameView, replyContentView, copyView, replyView, useTimeTopView;
    TextView deleteView;
    LinearLayout bottomLayout, replyLayout;
    
    /**
     * Each lookup runs once per inflated row, and the adapter stores the holder with setTag so it
     * does not search the view tree again. A missing id would leave that field null, and binding
     * would throw when it is dereferenced.
     */
    public ReplyItemHolder(NewsReplyAdapter adapter, View itemView) {
        owner = adapter;
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        replyView = (TextView) itemView.findViewById(R.id.tv_reply);
        replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_reply_reply);
        replyNameView = (TextView) itemView.findViewById(R.id.tv_reply_name);
        replyContentView = (TextView) itemView.findViewById(R.id.tv_reply_content);
        avatarView = (NetworkImageView) itemView.findViewById(R.id.iv_avatar);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        useTimeTopView = (TextView) itemView.findViewById(R.id.tv_use_time_top);
        copyView = (TextView) itemView.findViewById(R.id.tv_copy);
        deleteView = (TextView) itemView.findViewById(R.id.tv_del);
        // bottomLayout is the block that getView forces visible on every bind.
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
    }
}
