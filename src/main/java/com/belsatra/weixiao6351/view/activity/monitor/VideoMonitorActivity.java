/*
 * Plays full screen the video stream whose address comes in the "url" extra. Prepared, error and
 * completion listeners handle the loading view, failures and the end of playback. The source is
 * set and playback started in onStart. onPause and onResume pause and resume the view, and
 * onDestroy stops playback.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class VideoMonitorActivity extends BaseActivity {
    RelativeLayout loadingView;
    private VideoView videoView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_monitor);

        // This fixed notice is shown each time the activity is created, before loading begins.
        ToastUtils.showToast("视频消耗流量较大，建议在wifi下观看");

        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingView.setVisibility(View.VISIBLE);

        videoView = (VideoView) findViewById(R.id.video_view);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    @Override
    protected void onDestroy() {
        // This is cleared first so that the prepared and error listeners, which check it for null,
        // do nothing for callbacks that arrive during teardown.
        loadingView = null;
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoView.resume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Because the URI is set in onStart, each return from the stopped state opens the stream
        // again and restarts playback.
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
        videoView.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
