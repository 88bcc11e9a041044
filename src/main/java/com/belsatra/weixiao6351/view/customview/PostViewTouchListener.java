/*
 * Touch listener for PostView inputs that closes the face, grid and voice panels, then switches
 * mode: 5 for the et_title view and 4 for any other view.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.MotionEvent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class PostViewTouchListener implements View.OnTouchListener {

    final PostView postView;

    PostViewTouchListener(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.postView.hideFaceView();
        this.postView.hideGridView();
        this.postView.hideVoiceButton();
        int id = view.getId();
        if (id == R.id.et_title) {
            this.postView.switchMode(5);
        } else {
            this.postView.switchMode(4);
        }

        // Returning false leaves the touch unconsumed, so the touched view still receives it.
        return false;
    }

}
