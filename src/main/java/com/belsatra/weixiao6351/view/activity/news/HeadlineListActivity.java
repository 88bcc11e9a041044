/*
 * Lists headline items page by page in a pull-to-refresh list. onCreate reads the title and module
 * id, binds any cached first page at once with a sliding progress bar, and then always requests
 * page 0 from NewsController. Each request's listener is built with its page number, and
 * bindHeadlines uses that number to either replace the held list (page 0) or append to it. A
 * school chosen elsewhere comes back through onActivityResult, which sets schoolId and reloads
 * page 0. loadState and the handler coordinate when the first-load bar slides away.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DensityUtils;
import com.belsatra.weixiao6351.controller.wiki.CacheManager;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.HeadlineListEntity;
import com.belsatra.weixiao6351.view.adapter.NewsListAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeadlineListActivity extends BaseActivity {

    private NewsListAdapter adapter;
    private Context context;
    private NewsController newsController;
    private ReadRecordController readController;

    private XListView listView;
    RelativeLayout loadingLayout;
    ProgressBar firstLoadBar;
    HeadlineListEntity headlineList;
    String title;

    /**
     * Given to registerBaseReceivers, and used by hideFirstLoadBar to post the delayed message 5.
     */
    Handler handler = new HeadlineListHandler(this);
    /**
     * Starts at 0. hideFirstLoadBar moves 0 to 2 and only animates when it finds 1.
     */
    int loadState = 0;

    private long mid;
    /**
     * Never read from the intent. It stays 0 until onActivityResult sets it, so the first requests
     * use school 0.
     */
    private long schoolId;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String activityName = HeadlineListActivity.class.getName();
        registerBaseReceivers(activityName, handler);

        type = getIntent().getIntExtra("type", 0);
        mid = getIntent().getLongExtra("mid", 0);

        loadState = 0;
        newsController = new NewsController();
        readController = new ReadRecordController();

        context = this;
        this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_news_list, null));

        title = getIntent().getStringExtra("title");
        updateSubTitleTextBar(title, "学校", new SubordinateSchoolClickListener(this));

        firstLoadBar = (ProgressBar) findViewById(R.id.pb_first_load);

        listView = (XListView) findViewById(R.id.lv_school_news);
        listView.setOnItemClickListener(itemClickListener);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new HeadlineRefreshListener(this));

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        RadioNotificationManager.getInstance().cancelNotifications(1);
        // 头条和新闻 统计为一个类型
        loadingLayout.setVisibility(View.VISIBLE);
        UsageReporter.getInstance().reportWithDetail(3001, title);

        int pageSize = Integer.valueOf(getString(R.string.size));
        // schoolId is still 0 at this point, so the cache key is "27_0".
        String cacheKey = "27_" + schoolId;
        // Cached JSON is parsed before any network reply so the list can show immediately.
        HeadlineListEntity headlineList = NewsController.loadHeadlineList(CacheManager.getInstance().loadJsonByType(0 / pageSize, cacheKey));
        // Only a non-empty cached list is bound; otherwise the overlay shown above stays up.
        if (headlineList != null && headlineList.list != null && 0 != headlineList.list.size()) {
            bindHeadlines(headlineList, 0);
            int width = DensityUtils.dip2px(this, 32);
            // Slides the first-load bar in over 500 ms, from 32 dp to the right to its resting
            // place.
            TranslateAnimation animation = new TranslateAnimation(width, 0, 0, 0);
            animation.setDuration(500);
            animation.setAnimationListener(new AnimationMessageListener(this));
            firstLoadBar.setVisibility(View.VISIBLE);
            firstLoadBar.setAnimation(animation);
        }
        // Requested whether or not the cache hit, so the cached page serves only until page 0 is
        // bound again.
        loadPage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The returned school id and name retarget the list. Reloading from page 0 makes
            // bindHeadlines replace the list rather than append to it.
            schoolId = data.getIntExtra("school", 0);
            String schoolName = data.getStringExtra("schoolname");
            updateTitleText(schoolName);
            loadPage(0);
        }
    }

    final void loadPage(int page) {
        // The page size comes from a string resource; a non-numeric value would throw
        // NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        newsController.fetchNewsDetail(schoolId, page, size, new HeadlineListLoadListener(this, page));
    }

    /**
     * Page 0 replaces the held list and reuses the adapter if one exists. A later page that
     * arrives with no adapter yet is handled like a first page. Any other page is appended to the
     * held list, and the adapter is told to redraw.
     */
    final void bindHeadlines(HeadlineListEntity headlineList, int page) {
        if (headlineList != null) {
            if (page == 0) {
                this.headlineList = headlineList;
                if (adapter == null) {
                    adapter = new NewsListAdapter(this.headlineList.list, context, mid, readController);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setNewsList(this.headlineList.list);
                    adapter.notifyDataSetChanged();
                }
                // Records 0 against mid in RedDotManager whenever a first page is bound.
                RedDotManager.getInstance().updateSchoolLocal(mid, 0L);
            } else if (adapter == null) {
                this.headlineList = headlineList;
                adapter = new NewsListAdapter(headlineList.list, context, mid, readController);
                listView.setAdapter(adapter);
            } else {
                this.headlineList.list.addAll(headlineList.list);
                adapter.setNewsList(this.headlineList.list);
                adapter.notifyDataSetChanged();
            }
        }
        // Judged on the batch just received, so an empty later page also brings up the empty-list
        // tip.
        if (headlineList != null && headlineList.list != null && headlineList.list.size() != 0) {
            this.hideTipsView();
        } else {
            // 显示空信息
            this.showTipsView(false, true, "一条信息也没有\n管理员不勤快");
        }
        // Load-more follows the hasNext flag of the batch just received.
        listView.setPullLoadEnable(headlineList.hasNext);
        onRefreshComplete();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Ends both the pull-down refresh and the load-more spinner, whichever is running, and stamps
     * the header with the current time as month-day hour:minute.
     */
    final void onRefreshComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        String refreshTime = formatter.format(new Date());
        listView.setRefreshTime(refreshTime);
    }

    static void hideFirstLoadBar(HeadlineListActivity activity) {
        // State 0 only records the request; state 1 slides the bar out
        if (activity.loadState == 0) {
            activity.loadState = 2;
        } else if (activity.loadState == 1) {
            int width = DensityUtils.dip2px(activity, 32);
            // The reverse of the slide-in: from rest to 32 dp right, over 500 ms.
            TranslateAnimation animation = new TranslateAnimation(0, width, 0, 0);
            animation.setDuration(500);
            animation.setAnimationListener(new AnimationHideListener(activity));
            activity.firstLoadBar.setVisibility(View.VISIBLE);
            activity.firstLoadBar.clearAnimation();
            activity.firstLoadBar.setAnimation(animation);
            // Message 5 is posted 550 ms out, 50 ms after the slide-out would finish.
            activity.handler.sendEmptyMessageDelayed(5, 550);
        }
    }

    /**
     * A field initializer, so the listener already exists when onCreate attaches it to the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new HeadlineItemClickListener(this);

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter's release hook runs before the controllers are dropped.
            adapter.release();
        }
        newsController = null;
        readController = null;
        super.onDestroy();
    }
}
