/*
 * Looks up and keeps every view of one reply row, so ReplyAdapter searches the view tree only once
 * per inflated row. It covers both the top section and the bottom reply section of the layout.
 * That includes the voice-clip views, which ReplyVoiceClickListener and VoiceDownloadCallback2
 * change later, possibly after the row has been rebound.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ReplyHolder {

    TextView nameView, timeView, replyReplyView, replyView, louView, titleView, timeTopView, contentView, countView,
        nameTopView;
    WebView webView;
    ImageView hornIcon, avatarTopView, topView, bottomView, lineView, hornTopIcon;
    NetworkImageView picView, avatarView;

    RelativeLayout topLayout;
    LinearLayout bottomLayout;
    LinearLayout voiceLayout, senderVoiceLayout;
    TextView pttLengthView, pttLengthTopView;
    ProgressBar progressView, progressTopView;
    final ReplyAdapter adapter;

    /**
     * Every findViewById call runs here once. The holder is then stored in the row tag and reused
     * on each later bind.
     */
    public ReplyHolder(ReplyAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.tv_name);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        replyView = (TextView) view.findViewById(R.id.tv_reply);
        replyReplyView = (TextView) view.findViewById(R.id.tv_reply_reply);
        louView = (TextView) view.findViewById(R.id.tv_lou);
        picView = (NetworkImageView) view.findViewById(R.id.iv_pic);
        avatarView = (NetworkImageView) view.findViewById(R.id.iv_avatar);
        avatarTopView = (ImageView) view.findViewById(R.id.iv_avatar_top);

        topView = (ImageView) view.findViewById(R.id.iv_top);
        bottomView = (ImageView) view.findViewById(R.id.iv_bottom);
        lineView = (ImageView) view.findViewById(R.id.iv_line);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        timeTopView = (TextView) view.findViewById(R.id.tv_time_top);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        webView = (WebView) view.findViewById(R.id.wv_content);
        // The web view's default text encoding is set once, when the row is created, not on each
        // bind.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        countView = (TextView) view.findViewById(R.id.tv_count);
        nameTopView = (TextView) view.findViewById(R.id.tv_name_top);

        // topLayout and bottomLayout are the two sections ReplyAdapter toggles; it hides the top
        // and shows the bottom on every bind.
        topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        voiceLayout = (LinearLayout) view.findViewById(R.id.rl_voice);
        // pttLengthView, progressView and hornIcon are changed by the voice listeners. The
        // progress bar replaces the horn during a download, and the length label is filled when
        // the download ends.
        pttLengthView = (TextView) view.findViewById(R.id.tv_ptt_length);
        progressView = (ProgressBar) view.findViewById(R.id.progress_circular);
        hornIcon = (ImageView) view.findViewById(R.id.icon_recive_horn_nor);
        senderVoiceLayout = (LinearLayout) view.findViewById(R.id.ll_sender_voice);
        pttLengthTopView = (TextView) view.findViewById(R.id.tv_ptt_length_top);
        progressTopView = (ProgressBar) view.findViewById(R.id.progress_circular_top);
        hornTopIcon = (ImageView) view.findViewById(R.id.icon_recive_horn_nor_top);
    }

}
