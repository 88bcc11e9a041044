/*
 * Click handler shared by the play/pause button and the radio-up layout; only a click on the
 * play_pause view toggles the shared RadioPlayer, and any other view falls through and does
 * nothing.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class PlayPauseClickListener implements View.OnClickListener {
    final SchoolRadioActivity activity;

    PlayPauseClickListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_pause:
                this.activity.radioManager.togglePlayPause();
                break;
            default:
                break;
        }
    }
}
