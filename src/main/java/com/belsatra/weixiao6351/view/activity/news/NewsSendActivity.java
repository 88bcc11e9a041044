/*
 * Composes and publishes a news post in a chain of callbacks. SendClickListener validates the
 * input and uploads the selected album photos. SendImagesListener stores the returned paths and
 * messages sendHandler, which calls uploadNews. SendResultListener then closes the screen and
 * broadcasts ACTION_REFRESH on success. The static stateSaved flag decides whether the shared
 * AlbumManager2 selection survives when the activity is destroyed.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.PostView;

public class NewsSendActivity extends BaseActivity {
    /**
     * Static so it outlives the instance. It is set in onSaveInstanceState, reset in onResume, and
     * read in onCreate and onDestroy.
     */
    private static boolean stateSaved;

    /**
     * Filled by SendImagesListener from the upload result before sendHandler runs.
     */
    String[]         imagePaths;
    PostView         postView;
    Dialog           sendingDialog;
    NewsController   newsController;
    /**
     * 1 or 0, read from the post view just before uploadNews.
     */
    int              allowReply;
    String           newsTitle;
    /**
     * Captured on each send click and read later by SendHandler.
     */
    String           inputTitle, inputContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_news_send);

        newsController = new NewsController();

        Intent intent = getIntent();
        newsTitle = intent.getStringExtra("title");

        updateSubTitleTextBar(getString(R.string.common_send_title), getString(R.string.common_send_title_right), new SendClickListener(this));
        postView = (PostView) findViewById(R.id.post_view);
        // Passing stateSaved tells the post view whether it is being rebuilt after a state save.
        postView.initViews(this, stateSaved);

        View alloweReplyView = postView.findViewById(R.id.ll_allowed_reply);
        alloweReplyView.setVisibility(View.VISIBLE);

        View btnVoiceNews = postView.findViewById(R.id.btn_class_voice);
        btnVoiceNews.setVisibility(View.GONE);

        Button voiceSpeakButton = (Button) findViewById(R.id.btn_media_voice);
        postView.setVoiceWapper(voiceSpeakButton);

        LinearLayout faceView = (LinearLayout) findViewById(R.id.faceview);
        faceView.setVisibility(View.GONE);
        postView.setFaceView(faceView);

        sendingDialog = CustomDialogs.createLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A destroy that follows a state save is treated as recreation, so the album selection is
        // kept for the next instance; any other destroy clears it.
        if (stateSaved == false) {
            AlbumManager2.clear();
        }
        newsController = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        postView.stopMedia();
    }

    @Override
    protected void onResume() {
        super.onResume();

        postView.focusCurrentMode();
        // Reset here so that a later destroy without a new state save clears the album.
        stateSaved = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The post view refreshes for every activity result, whatever the result code.
        postView.refreshAdapter(requestCode);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        postView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        postView.saveState(outState);
        stateSaved = true;
    }

    @Override
    public void onBackPressed() {
        // Statuses 1, 2 and 3 send the post view back to idle and keep the screen open; any other
        // status leaves the activity.
        switch (postView.getStatus()) {
            case 1:
            case 2:
            case 3:
                postView.resetToIdle();
                return;
        }

        super.onBackPressed();
    }

    /**
     * Created with the activity, so its looper is the creating thread's. uploadNews therefore
     * starts there, whichever thread delivered the image upload result.
     */
    Handler sendHandler = new SendHandler(this);
}
