/*
 * Plays a video from a URL in a VideoView. onCreate reads the "url" and "start" extras. An empty
 * URL falls back to a test address in test mode, or otherwise shows a toast and finishes. onCreate
 * then forces landscape by default, attaches a MediaController and shows a cancelable loading
 * dialog, which is also handed to the prepared and error listeners. onStart sets the URI and
 * starts playback when autoStart is true. Pause, resume and destroy are forwarded to the
 * VideoView.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 查看云端视频
 */
public class VideoActivity extends BaseActivity {

    LinearLayout bgLayout;
    private VideoView videoView;
    private String url;
    private boolean autoStart; // 是否自动开始播放

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        bgLayout = (LinearLayout) findViewById(R.id.ll_bg);

        url = getIntent().getStringExtra("url");
        // Defaults to true, so playback starts on its own unless a caller passes false.
        autoStart = getIntent().getBooleanExtra("start", true);
        if (StringUtils.isEmpty(url)) {
            if (AppConfig.testMode) {
                url = "http://203.0.113.10/anime/j36/1.mp4";
            } else {
                ToastUtils.showToast("无效播放地址");
                // finish() only schedules the close, so onCreate continues below.
                finish();
            }
        }

        // Defaults to true when the extra is absent, so the screen is landscape unless a caller
        // passes false.
        boolean landscape = getIntent().getBooleanExtra("", true);
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        try {
            videoView = (VideoView) findViewById(R.id.video_view);
            videoView.setMediaController(new MediaController(this));
            // The same dialog instance is given to the cancel listener and to both VideoView
            // listeners.
            Dialog dialog = CustomDialogs.createLoadingDialog(this);
            dialog.setCancelable(true);
            dialog.setOnCancelListener( new VideoCancelListener(this) );
            dialog.show();
            videoView.setOnPreparedListener(new VideoPreparedListener(this, dialog) );
            videoView.setOnErrorListener(new VideoErrorListener(this, dialog) );
        } catch (Exception e) {
            ToastUtils.showToast("视频无法播放");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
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
        // Runs on every start, so the URI is set again each time the activity becomes visible.
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
        if (autoStart) {
            videoView.start();
        }
        super.onStart();
    }
}
