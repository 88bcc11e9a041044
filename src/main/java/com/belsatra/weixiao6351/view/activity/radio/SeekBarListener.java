/*
 * Lets the user seek the radio: starting a drag sets seeking so the progress tick stops moving the
 * thumb, and releasing it seeks the player to the thumb's position; PlayerHandler's message 4
 * clears seeking afterwards.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SchoolRadioActivity activity;

    SeekBarListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.radioManager.seekTo(seekBar.getProgress());
    }
}
