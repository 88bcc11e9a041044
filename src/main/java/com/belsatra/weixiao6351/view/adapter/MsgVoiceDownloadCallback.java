/*
 * Completes a voice tap that first needed a download: it plays the saved file into the row's voice
 * icon and then redraws the list.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.model.jentity.TMsg;

/**
 * Runs once a chat voice file has downloaded and plays it from msg.attPath when a player exists.
 */
final class MsgVoiceDownloadCallback implements com.belsatra.weixiao6351.controller.utils.DownloadCallback {

    final MessageAdapter adapter;
    final TMsg msg;
    final MessageViewHolder2 holder;

    MsgVoiceDownloadCallback(MessageAdapter adapter, TMsg msg, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.msg = msg;
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
        // With no player, only the redraw happens.
        if (adapter.voicePlayer != null) {
            adapter.voicePlayer.play(msg.attPath, msg.isSend(), holder.voiceIcon);
        }
        // Runs whether or not playback started, so the rows are redrawn after every download.
        adapter.notifyDataSetChanged();
    }
}
