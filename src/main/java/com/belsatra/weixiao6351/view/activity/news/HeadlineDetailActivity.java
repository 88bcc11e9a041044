/*
 * Shows one headline item. onCreate reads the item id, source school, title and a preset view
 * count from the launching intent. It then starts two NewsController requests, one for the entity
 * and one for its comments, and hands each a listener that holds this activity. showNews fills the
 * title, author, time, count and WebView body from a NewsEntity. A local reply-count receiver is
 * registered in onCreate and unregistered in onDestroy, and the WebView is paused, resumed and
 * destroyed along with the activity.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class HeadlineDetailActivity extends BaseActivity {

    private NewsController newsController;
    private ReadRecordController readController;
    RelativeLayout loadingLayout;
    TextView viewCountView;
    private ImageView schoolCountIcon;
    TextView titleView;
    TextView nameView;
    TextView timeView;
    WebView contentView;
    TextView schoolNameView;

    NewsEntity news;

    long newsId;
    String schoolName;
    String num;
    private long lastTime;

    private String sid;
    private boolean fromOtherSchool;

    /**
     * Built during construction, before onCreate runs, so the register call in onCreate and the
     * unregister call in onDestroy see the same non-null instance.
     */
    private BroadcastReceiver replyCountReceiver = new ReplyCountReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromOtherSchool = getIntent().getBooleanExtra("fromOtherSchool", false);
        sid = getIntent().getStringExtra("sid");
        schoolName = getIntent().getStringExtra("schoolname");
        // A missing or empty sid is replaced by the app's own code before any request uses it.
        if (StringUtils.isEmpty(sid)) {
            sid = AppConfig.appCode;
        }
        newsController = new NewsController();
        readController = new ReadRecordController();

        this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_headline_detail, null));

        Intent use = this.getIntent();
        String title = use.getStringExtra("title");
        // Defaults to 0 when absent. newsId is sent with both requests and is also passed as text
        // to the WebView loader.
        newsId = use.getLongExtra("newsId", 0);
        lastTime = use.getLongExtra("lastTime", 0);
        this.getIntent().getLongExtra("mid", 0);
        num = use.getStringExtra("num");

        updateSubTitleBar(title, -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        viewCountView = (TextView) findViewById(R.id.tv_see);
        schoolCountIcon = (ImageView) findViewById(R.id.iv_school_count);
        titleView = (TextView) findViewById(R.id.tv_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        nameView = (TextView) findViewById(R.id.tv_name);
        contentView = (WebView) findViewById(R.id.tv_content);
        TextView copyView = (TextView) findViewById(R.id.tv_copy);
        copyView.setOnClickListener(new CopyClickListener(this));
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);

        UsageReporter.getInstance().reportWithDetail(3002, title);

        long time = lastTime;
        // The loading overlay is made visible before the entity request starts; this class itself
        // never hides it again.
        loadingLayout.setVisibility(View.VISIBLE);
        newsController.fetchNewsEntity(time, sid, newsId, new HeadlineLoadListener(this));
        // loadNews issues the second request, for comments, with the same sid and newsId as the
        // entity request.
        loadNews();

        IntentFilter filter = new IntentFilter("ACTION_REPLY_COUNT_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(replyCountReceiver, filter);
    }

    final void loadNews() {
        newsController.fetchNewsComments(sid, newsId, new HeadlineCountListener(this));
    }

    /**
     * Static, and takes the activity as a parameter, touching only its package-visible fields. A
     * null entity does nothing, so the views keep their layout defaults.
     */
    static void showNews(HeadlineDetailActivity activity, NewsEntity entity) {
        if (entity != null) {
            // Prefer the view count passed by the list; fall back to the one from the server
            if (StringUtils.isEmpty(activity.num)) {
                // Concatenating with an empty string hands setText a String; setText given an int
                // would read it as a string resource id.
                activity.viewCountView.setText("" + entity.viewnum);
            } else {
                activity.viewCountView.setText(activity.num);
            }
            activity.titleView.setText(entity.title);
            activity.nameView.setText("管理员:" + entity.name);
            // updatetime is scaled by 1000, so it is treated as seconds and passed on as
            // milliseconds, e.g. 1,600,000,000 becomes 1,600,000,000,000. The long literal keeps
            // the product from overflowing int.
            activity.timeView.setText(DateUtils.formatTime(entity.updatetime * 1000L));
            activity.schoolNameView.setText(activity.schoolName);
            // The item id goes as text, together with the message body and the picture list, to
            // the shared WebView loader.
            WebViewUtils.loadContent(activity, activity.contentView, entity.message, "" + activity.newsId, entity.pics);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden first. clearCache(false) drops only the in-memory cache and keeps
        // disk files, and destroy releases the view, which must not be used afterwards.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
            contentView.clearCache(false);
            contentView.destroy();
        }
        newsController = null;
        // Pairs with the registration in onCreate; without it the local broadcast manager would
        // keep a reference to the finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(replyCountReceiver);
        super.onDestroy();
    }

    /**
     * WebView.onPause and onResume exist from API 11, which the annotation marks. Forwarding them
     * pauses and resumes the page's work together with the activity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onPause() {
        if (contentView != null){
            contentView.onPause();
        }
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        if (contentView != null) {
            contentView.onResume();
        }
        super.onResume();
    }
}
