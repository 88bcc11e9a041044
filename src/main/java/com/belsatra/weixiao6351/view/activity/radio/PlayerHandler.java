/*
 * Runs the radio screen's UI updates on the thread that created it, keyed by message codes posted
 * by RadioReceiver, showLoadResult and showPlayer: 0 shows a newly loaded radio, 100 restores
 * progress, 1 starts playback, 2 pauses, 3 is a self-repeating progress tick, 4 ends a seek, 5
 * resets, and 6 updates buffering.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class PlayerHandler extends Handler {
    final SchoolRadioActivity activity;

    PlayerHandler(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 0) {
            // 数据准备完毕，开始显示
            SchoolRadioActivity.showNewRadio(this.activity);
        } else if (msg.what == 100) {
            // 恢复状态
            SchoolRadioActivity.showProgress(this.activity);
        } else if (msg.what == 1) {
            // hasError comes from the SETERROR_RADIO broadcast; while it is true, the player is
            // not started and only a toast appears.
            if (this.activity.hasError) {
                ToastUtils.showToast("当前广播无法正常播放，请重新尝试或联系校园管理员。");
            } else {
                this.activity.firstLoadProgress.setVisibility(View.GONE);
                this.activity.playPauseButton.setImageResource(R.drawable.school_radio_pause);
                this.activity.radioManager.start();
            }
        } else if (msg.what == 3) {
            this.activity.startTimeText.setText("" + SchoolRadioActivity.formatTime(this.activity.radioManager.getCurrentPosition()));
            if (this.activity.handler != null) {
                // Reposts itself every 10 ms, so the tick keeps running until message 2,
                // HistoryClickListener or onDestroy removes the pending message 3.
                this.activity.handler.sendEmptyMessageDelayed(3, 10L);
            }
            // While the user drags the seek bar, seeking is true and the tick leaves the thumb
            // alone so it does not jump back under the finger.
            if (!this.activity.seeking) {
                this.activity.seekBar.setProgress(this.activity.radioManager.getCurrentPosition());
            }
            this.activity.firstLoadProgress.setVisibility(View.GONE);
        } else if (msg.what == 2) {
            this.activity.playPauseButton.setImageResource(R.drawable.school_radio_play);
            if (this.activity.handler != null) {
                this.activity.handler.removeMessages(3);
            }
            this.activity.radioManager.pauseAsync();
        } else if (msg.what == 4) {
            this.activity.startTimeText.setText("" + SchoolRadioActivity.formatTime(this.activity.radioManager.getCurrentPosition()));
            this.activity.seeking = false;
        } else if (msg.what == 5) {
            this.activity.seekBar.setProgress(0);
            this.activity.radioManager.seekTo(0);
            this.activity.playPauseButton.setImageResource(R.drawable.school_radio_play);
            this.activity.firstLoadProgress.setVisibility(View.GONE);
        } else if (msg.what == 6) {
            int totalMax = this.activity.seekBar.getMax();
            Integer percent = (Integer) msg.obj;
            // Turns the buffered percentage into seek-bar units; for example, 40 percent of a
            // 180000 max gives 72000.
            int secondProgress = percent * totalMax / 100;
            this.activity.seekBar.setSecondaryProgress(secondProgress);
        }
    }
}
