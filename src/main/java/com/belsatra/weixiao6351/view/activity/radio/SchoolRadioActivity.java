/*
 * Hosts the school radio player screen: it loads a broadcast through SchoolRadioApi, hands it to
 * the shared RadioPlayer singleton and keeps the title, background, time labels and seek bar in
 * step with playback. Player events arrive as local broadcasts, RadioReceiver turns them into
 * PlayerHandler messages, and the handler calls back into the static show methods here. The
 * listener classes in this package reach the package-private fields directly. onCreate either
 * reattaches to a radio that is already playing or starts a fresh load, and the history screen can
 * swap the radio through onActivityResult.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.RadioPlayer;
import com.belsatra.weixiao6351.controller.wiki.SchoolRadioApi;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SchoolRadioActivity extends BaseActivity {

    TextView titleText;
    ProgressBar firstLoadProgress;
    NetworkImageView backgroundImage;
    ImageView playPauseButton;
    LinearLayout radioUpLayout;
    TextView startTimeText;
    TextView endTimeText;
    SeekBar seekBar;
    RelativeLayout loadingLayout;

    /**
     * Set by SeekBarListener when a drag starts and cleared by message 4; while it is true, the
     * progress tick leaves the thumb alone.
     */
    boolean seeking = false;

    /**
     * RadioPlayer singleton, so playback and its current radio outlive this activity, and the
     * isPlaying check in onCreate depends on this.
     */
    RadioPlayer radioManager;
    String title;
    private String nid;
    /**
     * Station key sent with requests; falls back to AppConfig.appCode when the launching intent
     * has none.
     */
    String sid;
    Handler handler;

    private RadioReceiver radioReceiver;

    TextView broadcasterText;
    /**
     * The radio on screen; taken from the player in onCreate, replaced by RadioLoadCallback, and
     * null after a failed load.
     */
    SchoolRadioEntity radio;
    private final int secondMillis = 1000;
    private final int minuteMillis = 1000 * 60;
    private final int hourMillis = 1000 * 60 * 60;
    long mid;
    /**
     * Set from SETERROR_RADIO broadcasts; when true, message 1 shows a toast instead of starting
     * playback.
     */
    boolean hasError = false;
    AudioManager audioManager;
    private View.OnClickListener clickListener = new PlayPauseClickListener(
            this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    /**
     * This one instance is both registered in onCreate and abandoned by AudioFocusListener, so
     * both calls refer to the same listener.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(
            this);

    /**
     * Shows the loading layout and spinner and hides the end time, then requests the radio for nid
     * and sid; RadioLoadCallback gets the result and ends in showLoadResult, which hides the
     * loading layout again.
     */
    private void loadRadio() {
        loadingLayout.setVisibility(View.VISIBLE);
        endTimeText.setVisibility(View.GONE);
        firstLoadProgress.setVisibility(View.VISIBLE);
        SchoolRadioApi.getInstance().requestByKey(nid, sid, new RadioLoadCallback(this));
    }

    /**
     * Starts showing the loaded radio, or shows the error tips when it has no play address.
     */
    static void showLoadResult(SchoolRadioActivity activity, String message) {
        // A radio without a play address counts as a failed load; message 0 is posted instead of
        // handled here, so showNewRadio runs on a later handler turn, after play has already been
        // called.
        if ((activity.radio != null) && (!StringUtils.isEmpty(activity.radio.radio))) {
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(0);
            }
        } else {
            // An empty message, as when the request succeeded but the address is empty, falls back
            // to the default address error text.
            activity.showTipsView(false, true, StringUtils.isEmpty(message) ? "广播播放地址异常。\n如有问题，请联系管理员。" : message);
            // 8 is the value of View.GONE, which hides the title bar's right-hand button.
            activity.setRightTextTitleBarBtnVisable(8);
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Formats milliseconds as h:mm:ss, leaving out the hour part below one hour; for example,
     * 3725000 gives 1 hour, and the remaining 125000 gives 02 minutes and 05 seconds, so 1:02:05,
     * while 0 gives 00:00.
     */
    static String formatTime(int timeMillis) {
        String ret = "";
        if (timeMillis >= 1000 * 60 * 60) {
            ret = ret + (timeMillis / (1000 * 60 * 60)) + ":";
        }
        // Minutes and seconds are padded to two digits by the 10-minute and 10-second checks;
        // hours are never padded.
        if ((timeMillis % (1000 * 60 * 60)) >= 1000 * 60 * 10) {
            ret = ret + (timeMillis % (1000 * 60 * 60) / (1000 * 60)) + ":";
        } else {
            ret = ret + "0" + (timeMillis % (1000 * 60 * 60) / (1000 * 60)) + ":";
        }
        if ((timeMillis % (1000 * 60)) >= 1000 * 10) {
            ret = ret + (timeMillis % (1000 * 60) / 1000);
        } else {
            ret = ret + "0" + (timeMillis % (1000 * 60) / 1000);
        }
        return ret;
    }

    /**
     * Shows the current radio and, once the player is prepared, its progress.
     */
    private void showPlayer() {
        backgroundImage.setDefaultImageResId(R.drawable.bg_school_radio_img);
        backgroundImage.setErrorImageResId(R.drawable.bg_school_radio_img);
        backgroundImage.setImageUrl(radio.background, MainApplication.getRequestQueue(), new BackgroundImageListener(this));

        titleText.setText(radio.title);

        broadcasterText.setText(radio.broadcaster);

        // Only a prepared player has a real duration and position; otherwise the spinner stays
        // until INIT_RADIO_OVER leads to showProgress.
        if (radioManager.isPrepared()) {
            radioUpLayout.setVisibility(View.GONE);
            firstLoadProgress.setVisibility(View.GONE);
            endTimeText.setVisibility(View.VISIBLE);
            // The seek bar counts in milliseconds here: its max is the duration and its progress
            // is the current position.
            seekBar.setMax(radioManager.getDuration());
            startTimeText.setText("" + formatTime(radioManager.getCurrentPosition()));
            endTimeText.setText("" + formatTime(radioManager.getDuration()));
            seekBar.setProgress(radioManager.getCurrentPosition());
            if (radioManager.isPlaying()) {
                playPauseButton.setImageResource(R.drawable.school_radio_pause);
                // Restarts the progress tick that HistoryClickListener stopped, but only while the
                // radio is playing.
                handler.sendEmptyMessageDelayed(3, 10);
            }
        } else {
            firstLoadProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs for message 0 after a successful load: it registers the radio's nid with the player and
     * resets the screen to a not-yet-prepared state, with the seek bar at 0 of a provisional max
     * of 100 and both times at 00:00 until showProgress sets real values.
     */
    static void showNewRadio(SchoolRadioActivity activity) {
        activity.hideTipsView();
        activity.radioManager.setRadioId(activity.radio.nid);
        activity.radioUpLayout.setVisibility(View.VISIBLE);
        activity.firstLoadProgress.setVisibility(View.VISIBLE);
        activity.endTimeText.setVisibility(View.GONE);
        activity.titleText.setText(activity.radio.title);
        activity.broadcasterText.setText(activity.radio.broadcaster);
        activity.backgroundImage.setDefaultImageResId(R.drawable.bg_school_radio_img);
        activity.backgroundImage.setErrorImageResId(R.drawable.bg_school_radio_img);
        activity.backgroundImage.setImageUrl(activity.radio.background, MainApplication.getRequestQueue(), new ReloadImageListener(activity));
        activity.playPauseButton.setImageResource(R.drawable.school_radio_play);
        activity.seekBar.setMax(100);
        activity.seekBar.setProgress(0);
        activity.startTimeText.setText("" + formatTime(0));
        activity.endTimeText.setText("" + formatTime(0));
        // For radios flagged limit, a phone without a connected Wi-Fi network gets a warning
        // showing the file size in megabytes, and the warning closes only through its button.
        if (activity.radio.limit) {
            ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isHasWifi = activeNetInfo.isConnected();
            if (!isHasWifi) {
                Dialog dialog = CustomDialogs.createCommonDialog(activity, "您正在使用手机网络，继续收听可能产生超额流量（" + activity.radio.fileSize + "M），建议转到WIFI环境下收听。", "确定", null, new ConfirmDialogListener(activity));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Runs for message 100 once the player reports it is initialised: it swaps the spinner for the
     * time labels and rescales the seek bar from the provisional 100 to the duration.
     */
    static void showProgress(SchoolRadioActivity activity) {
        activity.radioUpLayout.setVisibility(View.GONE);
        activity.firstLoadProgress.setVisibility(View.GONE);
        activity.endTimeText.setVisibility(View.VISIBLE);
        activity.seekBar.setMax(activity.radioManager.getDuration());
        activity.startTimeText.setText("" + formatTime(activity.radioManager.getCurrentPosition()));
        activity.endTimeText.setText("" + formatTime(activity.radioManager.getDuration()));
        activity.seekBar.setProgress(activity.radioManager.getCurrentPosition());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the history screen closes without a row being picked; then nothing
        // changes, and neither requestCode nor resultCode is checked.
        if (data != null) {
            title = data.getStringExtra("title");
            sid = data.getStringExtra("sid");
            String nid_ = data.getStringExtra("nid");
            // A different nid loads that broadcast; picking the one already in the player just
            // redraws it, which also restarts the tick if it is playing.
            if (!nid_.equals(radioManager.getRadioId())) {
                radioManager.setRadioId(nid_);
                nid = nid_;
                loadRadio();
            } else {
                showPlayer();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_radio);

        UsageReporter.getInstance().report(13001);

        handler = new PlayerHandler(this);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        backgroundImage = (NetworkImageView) findViewById(R.id.iv_bg);
        playPauseButton = (ImageView) findViewById(R.id.play_pause);
        playPauseButton.setOnClickListener(clickListener);
        titleText = (TextView) findViewById(R.id.tv_title);
        firstLoadProgress = (ProgressBar) findViewById(R.id.pb_first_load);
        radioUpLayout = (LinearLayout) findViewById(R.id.ll_radio_up);
        radioUpLayout.setOnClickListener(clickListener);
        broadcasterText = (TextView) findViewById(R.id.tv_name);
        startTimeText = (TextView) findViewById(R.id.tv_time_start);
        endTimeText = (TextView) findViewById(R.id.tv_time_end);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        radioManager = RadioPlayer.getInstance();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with the shared listener, so AudioFocusListener can pause or resume
        // the player as focus moves.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        title = getIntent().getStringExtra("title");
        radioManager.setRadioName(title);

        updateSubTitleTextBar(title, "历史", new HistoryClickListener(this));

        sid = getIntent().getStringExtra("sid");
        if (StringUtils.isEmpty(sid)) {
            sid = AppConfig.appCode;
        }

        // If the singleton is already playing, its radio is shown again without a new request;
        // otherwise a load is started.
        radio = radioManager.getRadioEntity();
        if (radioManager.isPlaying()) {
            loadingLayout.setVisibility(View.GONE);
            showPlayer();
        } else {
            loadRadio();
        }

        mid = getIntent().getLongExtra("mid", 0);

        // The receiver is registered last, after the handler and every view field are set, so no
        // broadcast reaches PlayerHandler before the fields it touches exist.
        radioReceiver = new RadioReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INIT_RADIO_OVER");
        intentFilter.addAction("PLAY_RADIO");
        intentFilter.addAction("PAUSE_RADIO");
        intentFilter.addAction("PLAYING_RADIO");
        intentFilter.addAction("SEEKBAR_RADIO");
        intentFilter.addAction("RESET_RADIO");
        intentFilter.addAction("BUFFER_RADIO");
        intentFilter.addAction("SETERROR_RADIO");
        LocalBroadcastManager.getInstance(this).registerReceiver(radioReceiver,
                intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 3 ends the self-reposting tick, which would otherwise keep touching
        // this activity's views after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(radioReceiver);
        if (handler != null) {
            handler.removeMessages(3);
        }
    }

}
