/*
 * Looks up every view a chat row may use once, when the row is inflated, so that rebinding a
 * recycled row only reads fields. One instance belongs to each row and is shared by that row's
 * listeners: the long-press listeners open the menu over bodyLayout, and the voice download
 * callback plays into voiceIcon.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

/**
 * Holds the views of one incoming or outgoing chat row. The two layouts share ids, except the
 * avatar: iv_avatar_in on an incoming row, iv_avatar on an outgoing one; the other stays null.
 */
final class MessageViewHolder2 {

    NetworkImageView avatar;
    NetworkImageView avatarIn;
    /**
     * Anchor that the message menu opens over, for both long-press listeners.
     */
    LinearLayout bodyLayout;
    LinearLayout textLayout;
    TextView msgText;
    TextView eventText;
    ImageView eventIcon;
    NetworkImageView photo;
    ImageView photoMask;
    ImageView shapeMask;
    ProgressBar progressCircular;
    ProgressBar imageProgress;
    ImageView sendFailedIcon;
    LinearLayout voiceLengthLayout;
    TextView voiceLengthText;
    /**
     * Passed to voicePlayer.play together with the file path.
     */
    ImageView voiceIcon;
    // only on incoming rows
    ImageView amrNewIcon;

    /**
     * findViewById returns null for an id that the inflated layout lacks, so each field holds
     * either that layout's view or null; code that binds a row has to check the fields that differ
     * between row kinds.
     */
    MessageViewHolder2(View convertView) {
        avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
        avatarIn = (NetworkImageView) convertView.findViewById(R.id.iv_avatar_in);
        bodyLayout = (LinearLayout) convertView.findViewById(R.id.ll_msg_body);
        textLayout = (LinearLayout) convertView.findViewById(R.id.ll_text);
        msgText = (TextView) convertView.findViewById(R.id.tv_msg);
        eventText = (TextView) convertView.findViewById(R.id.tv_msg_event);
        eventIcon = (ImageView) convertView.findViewById(R.id.iv_msg_event);
        photo = (NetworkImageView) convertView.findViewById(R.id.iv_photo);
        photoMask = (ImageView) convertView.findViewById(R.id.iv_photo_masking);
        shapeMask = (ImageView) convertView.findViewById(R.id.iv_shape_mask);
        progressCircular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
        imageProgress = (ProgressBar) convertView.findViewById(R.id.pb_msg_img);
        sendFailedIcon = (ImageView) convertView.findViewById(R.id.iv_send_failed);
        voiceLengthLayout = (LinearLayout) convertView.findViewById(R.id.ll_voice_length);
        voiceLengthText = (TextView) convertView.findViewById(R.id.tv_ptt_length);
        voiceIcon = (ImageView) convertView.findViewById(R.id.icon_recive_horn_nor_top);
        amrNewIcon = (ImageView) convertView.findViewById(R.id.iv_amr_new);
    }
}
