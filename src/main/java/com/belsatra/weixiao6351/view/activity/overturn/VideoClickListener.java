/*
 * Starts video playback for the loaded class, taking the address from the thread message of
 * activity.detail.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.VideoActivity;

final class VideoClickListener implements View.OnClickListener {
    final OverturnClassDetailActivity activity;

    VideoClickListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Taps before the detail has loaded do nothing; start is always sent as true.
        if (activity.detail != null) {
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("url", activity.detail.thread.message);
            intent.putExtra("start", true);
            activity.startActivity(intent);
        }
    }
}
