/*
 * Shows keyword search results for knowledge classes as a paged pull-to-refresh list. The keyword
 * and tags come from the launching intent. loadResults sends the keyword with empty category,
 * course and grade filters, and onClassListResult replaces or extends the list according to the
 * page number. A "paid_class" local broadcast receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTagsEntity;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiClassResultsActivity extends BaseActivity {
    WikiClassListEntity classList;
    XListView listView;
    WikiClassAdapter classAdapter;
    RelativeLayout loadingView;
    /**
     * Deserialized from the "tags" extra; it is null when the intent has no such extra.
     */
    WikiTagsEntity tags;
    private String keyword;

    /**
     * Registered in onCreate and unregistered in onDestroy, both through the application context.
     */
    private WikiClassResultsReceiver paidClassReceiver;
    private PullToRefreshListener refreshListener = new WikiClassResultsRefreshListener(this);

    final void loadResults(int pageNum) {
        int size = Integer.valueOf(getString(R.string.size));
        // The three filter arguments are empty strings, so the request narrows results only by
        // keyword.
        WikiController.getInstance().getWikiClassSearch(pageNum, size, "", "", "", keyword, new WikiClassResultsCallback(this, pageNum));
    }

    // Page 0 replaces the list, later pages are appended.
    static void onClassListResult(WikiClassResultsActivity activity, int pageNum, WikiClassListEntity result) {
        if (result != null) {
            // Example: a page 1 reply is appended to the page 0 list. If classList is still null,
            // the reply is handled as a first page instead.
            if (pageNum != 0 && activity.classList != null) {
                // The adapter was created from this same list object, and notifyDataSetChanged
                // asks it to redraw with the new rows.
                activity.classList.list.addAll(result.list);
                activity.classList.count = result.count;
                activity.classList.last = result.last;
                activity.classList.hasNext = result.hasNext;
                activity.classList.page = result.page;
                activity.classList.size = result.size;
                activity.classAdapter.notifyDataSetChanged();
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                activity.hideTipsView();
                activity.hideTipsView();
            } else {
                activity.classList = result;
                activity.classAdapter = new WikiClassAdapter(activity, result.list);
                activity.listView.setAdapter(activity.classAdapter);
                // Load-more is enabled only while the server reports another page.
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                // An empty first page shows a no-content tip in place of a blank list.
                if (activity.classAdapter.getCount() == 0) {
                    activity.showTipsView(false, true, "没有相关的内容");
                } else {
                    activity.hideTipsView();
                }
            }
        }
    }

    // Ends the pull-to-refresh / load-more state and stamps the refresh time.
    static void onLoadFinished(WikiClassResultsActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
                .format(new Date());
        activity.listView.setRefreshTime(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field is null on a new instance, so one receiver is registered per activity.
        if (paidClassReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("paid_class");
            paidClassReceiver = new WikiClassResultsReceiver(this, (byte) 0);
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).registerReceiver(paidClassReceiver, intentFilter);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_wiki_class_results);
        updateSubTitleBar("知识点", -1, null);
        listView = (XListView) findViewById(R.id.lv_wiki);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(refreshListener);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        LinearLayout llSearch = (LinearLayout) findViewById(R.id.ll_search);
        llSearch.setOnClickListener(new WikiClassResultsSearchClickListener(this));

        Intent intent = getIntent();
        // The keyword must be read before loadResults(0); otherwise the first request would go out
        // with a null keyword.
        keyword = intent.getStringExtra("keyword");
        tags = (WikiTagsEntity) intent.getSerializableExtra("tags");
        loadResults(0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver does not outlive the activity.
        if (paidClassReceiver != null) {
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(paidClassReceiver);
        }
        super.onDestroy();
    }
}
