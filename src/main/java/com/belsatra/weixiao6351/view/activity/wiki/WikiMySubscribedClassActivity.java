/*
 * Shows the wiki classes the user subscribes to in a pull-to-refresh list that loads page by page.
 * onCreate requests page 0, and loadPage passes the controller a SubscribedClassCallback that
 * carries the page number. The static onClassListLoaded and onLoadFinished methods work on the
 * activity's listView, adapter and classList fields. Unlike the published-class screen, each
 * non-null result also writes its last value to PreferenceStore.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiMySubscribedClassActivity extends BaseActivity {
    XListView listView;
    WikiClassAdapter adapter;
    RelativeLayout loadingView;
    WikiClassListEntity classList;

    private PullToRefreshListener listViewListener = new SubscribedClassRefreshListener(this);

    final void loadPage(int page) {
        // Page size is parsed from the R.string.size resource; a non-numeric value throws
        // NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        WikiController.getInstance().getWikiClassList(page, size, new SubscribedClassCallback(this, page));
    }

    // Stores the latest marker, then appends a further page or shows the first page.
    static void onClassListLoaded(WikiMySubscribedClassActivity activity, int page, WikiClassListEntity result) {
        if (result != null) {
            // The stored last value is updated for every non-null result, first or appended page
            // alike, before the list is touched.
            PreferenceStore.getInstance().setMySubscribedLast(result.last);
            // A later page is merged only when a first page is held; otherwise the result replaces
            // the list as if it were page 0.
            if (page != 0 && activity.classList != null) {
                // Items accumulate across pages, while count, last, hasNext, page and size take
                // the newest response's values.
                activity.classList.list.addAll(result.list);
                activity.classList.count = result.count;
                activity.classList.last = result.last;
                activity.classList.hasNext = result.hasNext;
                activity.classList.page = result.page;
                activity.classList.size = result.size;
                activity.adapter.notifyDataSetChanged();
                // Load-more is enabled exactly when the latest response reports hasNext.
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                activity.hideTipsView();
            } else {
                activity.classList = result;
                activity.adapter = new WikiClassAdapter(activity, result.list);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                // An empty first page shows a tip suggesting the user subscribe to authors.
                if (activity.adapter.getCount() == 0) {
                    activity.showTipsView(false, true, "暂未订阅名师\n订阅作者跟踪最新知识点");
                } else {
                    activity.hideTipsView();
                }
            }
        }
    }

    /**
     * Ends whichever pull indicator is active and records the current time, formatted MM-dd HH:mm
     * in the device locale, as the refresh time.
     */
    static void onLoadFinished(WikiMySubscribedClassActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
                .format(new Date());
        activity.listView.setRefreshTime(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance();
        UsageReporter.report(6021);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This layout is shared with the published-class screen, which supplies the lv_wiki and
        // rl_loading ids looked up below.
        setContentView(R.layout.activity_my_wiki_subscribed_class);
        updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);

        listView = (XListView) findViewById(R.id.lv_wiki);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a page reports hasNext.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        loadPage(0);
    }

}
