/*
 * Callback built with a message and its row holder. When the voice download completes, it plays
 * message.path through the adapter's player, telling the player whether the message was sent and
 * which icon to use, then redraws the list.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

/**
 * Runs once a voice file has downloaded and plays it from message.path when a player exists.
 */
final class VoiceDownloadListener implements com.belsatra.weixiao6351.controller.utils.DownloadCallback {

    final GroupMessageAdapter adapter;
    final GroupMessageEntity message;
    final MessageViewHolder holder;

    VoiceDownloadListener(GroupMessageAdapter adapter, GroupMessageEntity message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
        if (adapter.audioPlayer != null) {
            adapter.audioPlayer.play(message.path, message.isSend(), holder.messageInIcon);
        }
        // Runs whether or not a player exists, so the rows are redrawn after every download.
        adapter.notifyDataSetChanged();
    }
}
