/*
 * Looks up every view a message bubble row may use, once per inflated row, for both the incoming
 * and the outgoing layout. If a layout lacks one of these ids, that field is null. bindBody uses
 * avatarView only for sent messages and avatarInView only for received ones, plus the progress,
 * failure and message views.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class FeedbackBodyViewHolder {
    TextView messageView;
    ProgressBar progressView;
    ImageView failedView;
    ImageView successView;
    FrameLayout avatarFrame;
    NetworkImageView avatarView;
    ImageView avatarInView;

    public FeedbackBodyViewHolder(View convertView) {
        messageView = (TextView) convertView.findViewById(R.id.tv_msg);
        failedView = (ImageView) convertView.findViewById(R.id.iv_send_failed);
        successView = (ImageView) convertView.findViewById(R.id.iv_send_success);
        avatarFrame = (FrameLayout) convertView.findViewById(R.id.fl_avatar);
        avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
        avatarInView = (ImageView) convertView.findViewById(R.id.iv_avatar_in);
        progressView = (ProgressBar) convertView.findViewById(R.id.progress_circular);

    }
}
