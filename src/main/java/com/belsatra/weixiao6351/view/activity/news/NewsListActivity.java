/*
 * Lists the news items of one module, page by page in a pull-to-refresh list, for the app's own
 * school or another one. onCreate reads the school, module and type, shows a cached first page if
 * there is one, and then requests page 0. loadPage chooses one of two NewsController calls by
 * type, and the static onNewsLoaded routes a result to bindNews or to an error tip or toast.
 * bindNews replaces the list on page 0 and appends on later pages. An ACTION_REFRESH local
 * receiver lives from onCreate to onDestroy, and loadState with the handler governs how the
 * first-load bar leaves.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DensityUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.NewsListJEntity;
import com.belsatra.weixiao6351.view.adapter.NewsListAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsListActivity extends BaseActivity {

    private Context context;
    private NewsController newsController;
    ReadRecordController readController;

    private XListView listView;
    RelativeLayout loadingLayout;
    ProgressBar firstLoadBar;
    NewsListJEntity newsList;
    NewsListAdapter2 newsAdapter;
    String title;
    Handler handler = new NewsListHandler(this);

    String sid;
    long mid;
    int type;

    /**
     * True when the intent's sid differs from the app code. It suppresses both the admin edit
     * button and the red-dot reset.
     */
    boolean otherSchool = false;
    /**
     * Starts at 0. hideFirstLoadBar moves 0 to 2 and only animates when it finds 1.
     */
    int loadState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String activityName = NewsListActivity.class.getName();
        registerBaseReceivers(activityName, handler);

        type = getIntent().getIntExtra("type", 0);
        sid = getIntent().getStringExtra("sid");
        mid = getIntent().getLongExtra("mid", 0);
        // Checked before the empty-sid fallback below, so an intent without a sid leaves
        // otherSchool true even though sid then becomes the app code.
        if (!AppConfig.appCode.equals(sid)) {
            otherSchool = true;
        }
        if (StringUtils.isEmpty(sid)) {
            sid = AppConfig.appCode;
        }

        loadState = 0;
        newsController = new NewsController();
        readController = new ReadRecordController();

        context = this;
        this.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_news_list, null));

        title = getIntent().getStringExtra("title");
        // The edit icon is offered only to admins viewing their own school; everyone else gets a
        // bare title bar.
        if (AppNavigator.isAdminRole() && !otherSchool
                ) {
            updateSubTitleBar(title, R.drawable.icon_edit_forums, new NewsSendClickListener(this));
        } else {
            updateSubTitleBar(title, -1, null);
        }

        firstLoadBar = (ProgressBar) findViewById(R.id.pb_first_load);

        listView = (XListView) findViewById(R.id.lv_school_news);
        listView.setOnItemClickListener(itemClickListener);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new NewsListRefreshListener(this));

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        RadioNotificationManager.getInstance().cancelNotifications(1);
        // 头条和新闻 统计为一个类型
        loadingLayout.setVisibility(View.VISIBLE);
        UsageReporter.getInstance().reportWithDetail(3001, title);

        int pageSize = Integer.valueOf(getString(R.string.size));
        // A cache lookup keyed by school, page size and module id, which lets a stored first page
        // show before the network answers.
        NewsListJEntity newsList = NewsController.loadNewsList(sid, pageSize, "" + mid);
        if (newsList != null && newsList.getList() != null && 0 != newsList.getList().size()) {
            bindNews(newsList, 0);
            int width = DensityUtils.dip2px(this, 32);
            TranslateAnimation animation = new TranslateAnimation(width, 0, 0, 0);
            animation.setDuration(500);
            animation.setAnimationListener(new NewsListAnimationEndListener(this));
            firstLoadBar.setVisibility(View.VISIBLE);
            firstLoadBar.setAnimation(animation);
        }
        // Page 0 is always requested, so any cached page is replaced once fresh data is bound.
        loadPage(0, type);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
    }

    void loadPage(int page, int type) {
        int size = Integer.valueOf(getString(R.string.size));
        // Type 28 does not pass sid. Other types pass sid and the module id.
        if (type == 28) {
            newsController.fetchNewsList(page, size, "" + mid,
                    new NewsListLoadCallback(this, page));
        } else {
            // All other types send sid plus mid, and mid is passed twice as text.
            newsController.fetchNewsReplyItems(sid, page, size, "" + mid, "" + mid,
                    new NewsListRetryCallback(this, page));
        }
    }

    /**
     * Page 0 always builds a new adapter and drops the previous one. A later page with no adapter
     * yet is handled like a first page. Any other page is appended to the held list.
     */
    private void bindNews(NewsListJEntity newsList, int page) {
        if (newsList != null) {
            boolean showSchoolCount = false;
            // Type 28 turns on the adapter's school-count display in every branch below.
            if (type == 28) {
                showSchoolCount = true;
            }
            if (page == 0) {
                this.newsList = newsList;
                newsAdapter = new NewsListAdapter2(this.newsList.getList(), this.context, this.mid, this.readController);
                newsAdapter.setShowSchoolCount(showSchoolCount);
                listView.setAdapter(newsAdapter);// 更新新闻列表
                // The red-dot record for mid is reset to 0 only for the app's own school.
                if (!otherSchool) {
                    RedDotManager.getInstance().updateSchoolLocal(mid, 0L);
                }
            } else if (newsAdapter == null) {
                this.newsList = newsList;
                newsAdapter = new NewsListAdapter2(newsList.getList(), this.context, this.mid, this.readController);
                newsAdapter.setShowSchoolCount(showSchoolCount);
                listView.setAdapter(newsAdapter);
            } else {
                this.newsList.getList().addAll(newsList.getList());
                newsAdapter.setNewsList(this.newsList.getList());
                newsAdapter.setShowSchoolCount(showSchoolCount);
                newsAdapter.notifyDataSetChanged();
            }
        }
        // Tested on the batch just received, so an empty later page shows the empty-list tip too.
        if (newsList != null && newsList.getList() != null && newsList.getList().size() != 0) {
            this.hideTipsView();
        } else {
            // 显示空信息
            this.showTipsView(false, true, "一条信息也没有\n管理员不勤快");
        }
        // Load-more follows the isHasNext flag of the batch just received.
        listView.setPullLoadEnable(newsList.isHasNext());
        onRefreshComplete();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * A static entry point that forwards to loadPage with the activity passed explicitly.
     */
    static void requestPage(NewsListActivity activity, int page, int type) {
        activity.loadPage(page, type);
    }

    /**
     * A null result on page 0 shows the network-error tip; on a later page it shows a toast
     * instead. Every path then ends the refresh spinners and posts message 4. On success,
     * onRefreshComplete also runs inside bindNews.
     */
    static void onNewsLoaded(NewsListActivity activity, int page, Object result) {
        if (result != null) {
            activity.bindNews((NewsListJEntity) result, page);
        } else if (page == 0) {
            activity.showTipsView(false, true, "网络异常或服务器异常");
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        activity.onRefreshComplete();
        activity.handler.sendEmptyMessage(4);
    }

    static void hideFirstLoadBar(NewsListActivity activity) {
        // State 0 only records the request; state 1 slides the bar out
        if (activity.loadState == 0) {
            activity.loadState = 2;
        } else if (activity.loadState == 1) {
            // The mirror of the slide-in in onCreate: from rest to 32 dp right, over 500 ms.
            int width = DensityUtils.dip2px(activity, 32);
            TranslateAnimation animation = new TranslateAnimation(0, width, 0, 0);
            animation.setDuration(500);
            animation.setAnimationListener(new NewsListHideAnimationListener(activity));
            activity.firstLoadBar.setVisibility(View.VISIBLE);
            activity.firstLoadBar.clearAnimation();
            activity.firstLoadBar.setAnimation(animation);
            // Message 5 fires 550 ms later, just after the 500 ms slide ends.
            activity.handler.sendEmptyMessageDelayed(5, 550);
        }
    }

    /**
     * Stops both pull-down refresh and load-more, and stamps the header with the current time as
     * month-day hour:minute in the default locale.
     */
    final void onRefreshComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        String refreshTime = formatter.format(new Date());
        listView.setRefreshTime(refreshTime);
    }

    /**
     * A field initializer, so the listener exists before onCreate attaches it to the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new NewsListItemClickListener(this);

    @Override
    protected void onDestroy() {
        if (newsAdapter != null) {
            // The adapter's reset hook runs before the controllers are dropped.
            newsAdapter.reset();
        }
        newsController = null;
        readController = null;
        // Pairs with the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Initialized at construction despite its place at the end of the class, so it is already
     * built when onCreate registers it.
     */
    private BroadcastReceiver refreshReceiver = new NewsListRefreshReceiver(this);
}
