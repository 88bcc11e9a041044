/*
 * Handler for PostView. After the normal dispatch of any message, it resets the voice record
 * button's label to the press-to-talk string.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class PostViewHandler extends Handler {

    final PostView postView;

    PostViewHandler(PostView postView) {
        super();
        this.postView = postView;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        this.postView.voiceRecordButton.setText(R.string.media_record_press_to_talk);
    }

}
