/*
 * Shows one news item together with its reply count. onCreate reads the item id, school, module id
 * and an optional schoolCount from the intent. It calls markRead and updates RedDotManager, then
 * starts NewsController requests for the entity and its comments, each with a callback that holds
 * this activity. showNews fills the views, enables the reply button only for items that allow
 * comments, and picks which count widgets to show from schoolCount. A local reply-count receiver
 * and the WebView follow the activity's lifecycle.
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
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class NewsDetailActivity extends BaseActivity {

    private NewsController newsController;
    private ReadRecordController readController;
    RelativeLayout loadingLayout;
    TextView replyView;
    TextView viewCountView;
    ImageView schoolCountIcon;
    TextView titleView;
    TextView nameView;
    TextView timeView;
    WebView contentView;

    NewsEntity news;
    int schoolCount;

    long newsId;
    String num;
    String sid;
    boolean fromOtherSchool;
    private long lastTime;

    private BroadcastReceiver replyCountReceiver = new NewsDetailReplyCountReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromOtherSchool = getIntent().getBooleanExtra("fromOtherSchool", false);
        sid = getIntent().getStringExtra("sid");
        // Is -1 when absent, which showNews treats as the plain layout with the view count and
        // author.
        schoolCount = getIntent().getIntExtra("schoolCount", -1);
        if (StringUtils.isEmpty(sid)) {
            sid = AppConfig.appCode;
        }

        newsController = new NewsController();
        readController = new ReadRecordController();

        this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_news_detail, null));

        Intent use = this.getIntent();
        String title = use.getStringExtra("title");
        newsId = use.getLongExtra("newsId", 0);
        lastTime = use.getLongExtra("lastTime", 0);
        long mid = getIntent().getLongExtra("mid", 0);
        // Only a positive module id updates the red-dot record, storing this newsId against it.
        if (mid > 0) {
            RedDotManager.getInstance().updateSchoolLocal(mid, newsId);
        }
        num = use.getStringExtra("num");

        updateSubTitleBar(title, -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        replyView = (TextView) findViewById(R.id.tv_reply);
        viewCountView = (TextView) findViewById(R.id.tv_see);
        schoolCountIcon = (ImageView) findViewById(R.id.iv_school_count);
        titleView = (TextView) findViewById(R.id.tv_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        nameView = (TextView) findViewById(R.id.tv_name);
        contentView = (WebView) findViewById(R.id.tv_content);
        // Stays hidden until showNews learns whether the item accepts comments.
        replyView.setVisibility(View.GONE);
        TextView copyView = (TextView) findViewById(R.id.tv_copy);
        copyView.setOnClickListener(new NewsCopyClickListener(this));

        UsageReporter.getInstance().reportWithDetail(3002, title);

        // Called with whatever mid arrived, including the default 0.
        readController.markRead(mid, newsId);

        long time = lastTime;
        loadingLayout.setVisibility(View.VISIBLE);
        newsController.fetchNewsEntity(time, sid, newsId, new NewsDetailLoadCallback(this));
        loadNews();

        IntentFilter filter = new IntentFilter("ACTION_REPLY_COUNT_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(replyCountReceiver, filter);
    }

    final void loadNews() {
        newsController.fetchNewsComments(sid, newsId, new NewsDetailCountCallback(this));
    }

    /**
     * Converts count to a String first; an int given directly to setText would be read as a
     * resource id.
     */
    static void setReplyCount(NewsDetailActivity activity, int count) {
        activity.replyView.setText("" + count);
    }

    static void showNews(NewsDetailActivity activity, NewsEntity entity) {
        if (entity != null) {
            // Any non-zero iscomment shows the reply button and gives it a click listener; 0 hides
            // it.
            if (entity.iscomment != 0) {
                activity.replyView.setVisibility(View.VISIBLE);
                activity.replyView.setOnClickListener(new NewsReplyClickListener(activity));
            } else {
                activity.replyView.setVisibility(View.GONE);
            }
            // Prefer the view count passed by the list; fall back to the one from the server
            if (StringUtils.isEmpty(activity.num)) {
                activity.viewCountView.setText("" + entity.viewnum);
            } else {
                activity.viewCountView.setText(activity.num);
            }
            activity.titleView.setText(entity.title);
            activity.nameView.setText("管理员:" + entity.name);
            activity.timeView.setText(DateUtils.formatTime(entity.updatetime * 1000L));
            WebViewUtils.loadContent(activity, activity.contentView, entity.message, "" + activity.newsId, entity.pics);
            // schoolCount is -1 when the caller passed none
            if (activity.schoolCount == 0) {
                activity.viewCountView.setVisibility(View.INVISIBLE);
                activity.schoolCountIcon.setVisibility(View.GONE);
                activity.nameView.setVisibility(View.GONE);
            } else if (activity.schoolCount > 0) {
                activity.schoolCountIcon.setVisibility(View.VISIBLE);
                activity.schoolCountIcon.setBackgroundResource(R.drawable.icon_school_count);
                activity.viewCountView.setVisibility(View.INVISIBLE);
                activity.nameView.setVisibility(View.GONE);
            } else {
                activity.schoolCountIcon.setVisibility(View.GONE);
                activity.viewCountView.setVisibility(View.VISIBLE);
                activity.nameView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, its in-memory cache dropped and the view destroyed, so it does
        // not outlive the activity.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
            contentView.clearCache(false);
            contentView.destroy();
        }
        newsController = null;
        // Must match the registration in onCreate; the receiver is the instance built at
        // construction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(replyCountReceiver);
        super.onDestroy();
    }

    /**
     * Forwards pause and resume to the WebView. The annotation reflects that these WebView methods
     * date from API 11.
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
