/*
 * Handler that draws recording progress for PostView. Message 110 updates the elapsed-time label
 * and picks a microphone level image, and message 111 shows the voice views. Other codes only
 * reach the base handleMessage.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class PostViewVoiceHandler extends Handler {

    final PostView postView;

    PostViewVoiceHandler(PostView postView) {
        super();
        this.postView = postView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 110: {
                // 设置麦克图标
                int index = msg.arg1 / 15;
                // Times from 0 to 60 show as, for example, 12". Outside that range the label is
                // hidden. A label that is GONE is left untouched by both branches.
                if (msg.arg2 < 0 || msg.arg2 > 60) {
                    if (this.postView.timeText.getVisibility() == View.VISIBLE) {
                        this.postView.timeText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (this.postView.timeText.getVisibility() == View.INVISIBLE) {
                        this.postView.timeText.setVisibility(View.VISIBLE);
                    }
                    this.postView.timeText.setText(String.valueOf(msg.arg2) + "\"");
                }
                int[] micImageIDs = new int[] {
                        R.drawable.icon_mic_1level,
                        R.drawable.icon_mic_2level,
                        R.drawable.icon_mic_3level,
                        R.drawable.icon_mic_4level,
                        R.drawable.icon_mic_5level,
                        R.drawable.icon_mic_6level,
                        R.drawable.icon_mic_7level
                };
                // Levels 0 to 14 map to image 0, 15 to 29 to image 1, and so on. For example, arg1
                // 47 gives 47/15 = 3, the fourth level. Any index outside 0 to 6, such as one from
                // a level of 105 or more, uses the seventh image.
                if (index >= 0 && index < 7) {
                    this.postView.micImage.setBackgroundResource(micImageIDs[index]);
                } else {
                    this.postView.micImage.setBackgroundResource(micImageIDs[6]);
                }
                break;
            }
            case 111: {
                this.postView.showVoiceViews();
                break;
            }
        }
        super.handleMessage(msg);
    }

}
