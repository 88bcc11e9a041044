/*
 * Applies recording updates to SendView's voice widgets on the handler's thread. Code 110 carries
 * volume in arg1 and elapsed seconds in arg2, as SendViewRecordCallback.onProgress packs them, and
 * it updates the timer label and microphone icon. Code 111 shows the finished clip with its length
 * and swaps the mic and keyboard buttons for send. Any other code only reaches
 * super.handleMessage.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;

final class RecordUiHandler extends Handler {
    final SendView sendView;

    RecordUiHandler(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 110: {
                // arg1 is the recording volume, mapped onto seven microphone levels
                int toLevel = msg.arg1 / 15;
                // Times from 0 to 60 are shown, so 12 appears as 12"; anything outside that range
                // hides the label. Only VISIBLE (0) and INVISIBLE (4) are toggled, so a label that
                // is GONE stays GONE.
                if (msg.arg2 < 0 || msg.arg2 > 60) {
                    if(this.sendView.timeText.getVisibility() == 0) {
                        this.sendView.timeText.setVisibility(4);
                    }
                }
                else {
                    if(this.sendView.timeText.getVisibility() == 4) {
                        this.sendView.timeText.setVisibility(0);
                    }

                    this.sendView.timeText.setText(msg.arg2 + "\"");
                }

                int[] levels = new int[]{R.drawable.icon_mic_1level, R.drawable.icon_mic_2level, R.drawable.icon_mic_3level,
                        R.drawable.icon_mic_4level, R.drawable.icon_mic_5level, R.drawable.icon_mic_6level,
                        R.drawable.icon_mic_7level};
                // Integer division picks the icon: volume 50 gives 50/15 = 3, the fourth-level
                // icon. A volume of 105 or more gives 7 or more, and -15 or below gives a negative
                // level; both fall back to the last icon.
                if(toLevel >= 0 && toLevel < 7) {
                    this.sendView.voiceIcon.setBackgroundResource(levels[toLevel]);
                }
                else {
                    this.sendView.voiceIcon.setBackgroundResource(levels[levels.length - 1]);
                }

                break;
            }
            case 111: {
                this.sendView.voiceLayout.setVisibility(0);
                this.sendView.deleteMediaButton.setVisibility(0);
                // The shown length is VoicePlayer.getAudioSeconds on pttPath, followed by the
                // media_ptt_time suffix.
                int time = VoicePlayer.getAudioSeconds(this.sendView.pttPath);
                this.sendView.pttLengthText.setText(time + this.sendView.activity.getString(R.string.media_ptt_time));
                // Send becomes visible while the mic and keyboard buttons turn INVISIBLE, so they
                // keep their layout space.
                this.sendView.findViewById(R.id.btn_send).setVisibility(0);
                this.sendView.findViewById(R.id.btn_mic).setVisibility(4);
                this.sendView.findViewById(R.id.btn_keyboard).setVisibility(4);
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
