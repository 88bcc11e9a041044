/*
 * Handles a click on a reply's voice clip. If the cached file is present, it toggles playback
 * through the adapter's shared player; otherwise it downloads the clip into the cache path. The
 * row holder and the clicked view are captured at bind time. The download callback rechecks the
 * view tag because the row may be rebound before the download ends.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;

import java.io.File;

final class ReplyVoiceClickListener implements View.OnClickListener {

    final ReplyAdapter adapter;
    final File file;
    final String path;
    final ReplyHolder holder;
    final ReplyEntity reply;

    ReplyVoiceClickListener(ReplyAdapter adapter, File file, String path, ReplyHolder holder,
            ReplyEntity reply) {
        this.adapter = adapter;
        this.file = file;
        this.path = path;
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {
        if (file.exists()) {
            if (adapter.mediaPlayer != null) {
                if (adapter.mediaPlayer.isPlaying()) {
                    adapter.mediaPlayer.stop();
                } else {
                    adapter.mediaPlayer.play(path, false, this.holder.hornIcon);
                }
            }
        } else {
            this.holder.progressView.setVisibility(View.VISIBLE);
            this.holder.hornIcon.setVisibility(View.GONE);
            VoiceDownloadTask task = new VoiceDownloadTask(path, new VoiceDownloadCallback2(this,
                    v));
            task.execute(reply.pic);
        }
    }

}
