/*
 * Lists the teachers the user follows in a pull-to-refresh list that loads page by page. The
 * controller's getWikiFollowList answers through a SubscribedTeachersCallback that carries the
 * page. The static onTeacherListLoaded accepts an untyped result and handles three cases: a
 * teacher page, a ResultEntity error, or anything else. A RESULT_OK from any started activity
 * reloads the list from page 0 with the loading overlay shown.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherListEntity;
import com.belsatra.weixiao6351.view.adapter.TeacherListAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiMySubscribedTeachersActivity extends BaseActivity {
    XListView listView;
    TeacherListAdapter adapter;
    RelativeLayout loadingView;
    WikiTeacherListEntity teacherList;

    private PullToRefreshListener listViewListener = new SubscribedTeachersRefreshListener(this);

    final void loadPage(int page) {
        // Page size is parsed from R.string.size; a non-numeric resource throws
        // NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        WikiController.getInstance().getWikiFollowList(page, size, new SubscribedTeachersCallback(this, page));
    }

    // Handles a loaded page, an error result or a failed request, then ends the refresh.
    static void onTeacherListLoaded(WikiMySubscribedTeachersActivity activity, int page, Object result) {
        // The result arrives as Object. A WikiTeacherListEntity is data, a ResultEntity carries a
        // server message, and any other value, including null, counts as a network or server
        // error.
        if (result instanceof WikiTeacherListEntity) {
            WikiTeacherListEntity entity = (WikiTeacherListEntity) result;
            // A non-zero page is appended only when a first page is held; otherwise it replaces
            // the list, so a stray later page without a first page starts a fresh list.
            if (page != 0 && activity.teacherList != null) {
                // Items are appended, while the paging fields take the newest page's values, so
                // hasNext reflects the last response.
                activity.teacherList.list.addAll(entity.list);
                activity.teacherList.count = entity.count;
                activity.teacherList.last = entity.last;
                activity.teacherList.hasNext = entity.hasNext;
                activity.teacherList.page = entity.page;
                activity.teacherList.size = entity.size;
                activity.adapter.notifyDataSetChanged();
                activity.listView.setPullLoadEnable(activity.teacherList.hasNext);
            } else {
                activity.teacherList = entity;
                activity.adapter = new TeacherListAdapter(activity, entity);
                // enableActions is called only on a newly built adapter; appended pages reuse the
                // adapter that already has it.
                activity.adapter.enableActions();
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setPullLoadEnable(activity.teacherList.hasNext);
            }
            if (entity.list.isEmpty()) {
                activity.showTipsView(false, true, "暂未订阅名师\n订阅作者跟踪最新知识点");
            } else {
                activity.hideTipsView();
            }
        } else if (result instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
        // These steps run for all three outcomes, so the overlay and both pull indicators stop
        // even after an error.
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // The refresh time is the current time in MM-dd HH:mm form, using the device locale.
        String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
                .format(new Date());
        activity.listView.setRefreshTime(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any request code triggers a full
        // reload from page 0. Other codes do nothing.
        switch (resultCode) {
            case RESULT_OK:
                // The overlay is shown again here because onTeacherListLoaded hides it after every
                // load.
                loadingView.setVisibility(View.VISIBLE);
                loadPage(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance();
        UsageReporter.report(6023);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_wiki_teacher_list);
        String title = getIntent().getStringExtra("title");
        title = StringUtils.isEmpty(title) ? "我订阅的教师" : title;
        updateSubTitleBar(title, -1, null);

        listView = (XListView) findViewById(R.id.lv_wiki);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        loadPage(0);
    }

}
