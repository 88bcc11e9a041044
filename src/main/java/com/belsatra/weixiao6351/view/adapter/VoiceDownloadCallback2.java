/*
 * Runs when a voice clip download finishes and refreshes the clicked row. It reads the clip length
 * from the downloaded file and shows it with the seconds label. It then hides the progress bar and
 * shows the horn icon again.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.DownloadCallback;

final class VoiceDownloadCallback2 implements DownloadCallback {

    final ReplyVoiceClickListener parent;
    final View view;

    VoiceDownloadCallback2(ReplyVoiceClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onComplete() {
        // Only update the row if it still shows the same voice file.
        if (parent.path.equals(view.getTag())) {
            int len = VoicePlayer.getAudioSeconds(parent.path);
            parent.holder.pttLengthView.setText(len
                    + parent.adapter.context.getString(R.string.media_ptt_time));
            parent.holder.progressView.setVisibility(View.GONE);
            parent.holder.hornIcon.setVisibility(View.VISIBLE);
        }
    }

}
