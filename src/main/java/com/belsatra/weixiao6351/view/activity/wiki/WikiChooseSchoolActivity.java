/*
 * Lets the user pick a school in a region, in one of two modes read from the launching intent.
 * Type 0 loads the whole list at once into a plain ListView, and type 1 loads pages into a
 * pull-to-refresh XListView. Both views share one item-click listener, and only the view that
 * matches the mode is visible. Request results come back through the static onSchoolSearchResult
 * and onSchoolListResult, which swap in adapters, show or hide the tips view and hide the loading
 * view.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolSearchEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiSchoolEntity;
import com.belsatra.weixiao6351.view.adapter.WikiSchoolAdapter;
import com.belsatra.weixiao6351.view.adapter.WikiSchoolAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WikiChooseSchoolActivity extends BaseActivity {
    ListView listView;
    XListView xListView;
    WikiSchoolAdapter2 schoolAdapter;
    WikiSchoolAdapter otherSchoolAdapter;
    RelativeLayout loadingView;
    ArrayList<WikiSchoolEntity> schools;
    ArrayList<OtherSchoolEntity> otherSchools;

    int type;
    private int regionId;
    /**
     * Latest page entity from the paged request; its hasNext flag decides whether load-more stays
     * enabled.
     */
    OtherSchoolSearchEntity searchResult;
    private NewsActionController newsController;

    private AdapterView.OnItemClickListener itemClickListener = new WikiChooseSchoolItemClickListener(this);
    private PullToRefreshListener refreshListener = new WikiChooseSchoolRefreshListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_wiki_regions);
        newsController = new NewsActionController();
        listView = (ListView) findViewById(R.id.lv_wiki);
        xListView = (XListView) findViewById(R.id.xlv_wiki);
        listView.setOnItemClickListener(itemClickListener);
        xListView.setXListViewListener(refreshListener);
        xListView.setOnItemClickListener(itemClickListener);
        // Load-more starts off and is turned on only when a page reports hasNext.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        updateSubTitleBar("选择学校", -1, null);
        loadSchools(0);
    }

    final void loadSchools(int pageNum) {
        // Mode and region id are read again from the intent on every call, including refresh and
        // load-more, so they cannot change during the activity's life.
        type = getIntent().getIntExtra("type", 0);
        regionId = getIntent().getIntExtra("rid", 0);
        // The page size is parsed from a string resource; a non-numeric value would throw
        // NumberFormatException here.
        int size = Integer.valueOf(getString(R.string.size));
        if (type == 0) {
            listView.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
            WikiController.getInstance().getWikiDetail(regionId, new WikiChooseSchoolCallback(this));
        } else if (type == 1) {
            listView.setVisibility(View.GONE);
            xListView.setVisibility(View.VISIBLE);
            // The callback keeps pageNum so the result handler knows whether to replace or append.
            // A type other than 0 or 1 sends no request, and the loading view stays visible.
            newsController.voteNews("", pageNum, size, regionId, new WikiChooseSchoolLoadCallback(this, pageNum, size));
        }
    }

    // Shows a page of the paged school list; page 0 replaces the list, later pages append.
    static void onSchoolSearchResult(WikiChooseSchoolActivity activity, int pageNum, Object result) {
        // A ResultEntity carries a message that is shown as a tip. Any other result is cast to
        // OtherSchoolSearchEntity, so an object of another type would throw ClassCastException.
        if (result instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
        } else {
            activity.searchResult = (OtherSchoolSearchEntity) result;
            ArrayList<OtherSchoolEntity> list = activity.searchResult.list;
            // Example: if 20 schools are already shown and page 1 returns 10, the adapter is given
            // all 30. If otherSchools is still null because the first load failed, a later page is
            // handled like page 0.
            if (pageNum != 0 && activity.otherSchools != null) {
                // A null page list is appended as an empty list, so the existing rows stay.
                activity.otherSchools.addAll(list != null ? list : new ArrayList<OtherSchoolEntity>());
                activity.otherSchoolAdapter.setEntities(activity.otherSchools);
            } else {
                activity.otherSchools = list;
                activity.otherSchoolAdapter = new WikiSchoolAdapter(activity, activity.otherSchools);
                activity.xListView.setAdapter(activity.otherSchoolAdapter);
            }
            activity.xListView.setPullLoadEnable(activity.searchResult.hasNext);
            // A null list leads to the network error tip. On page 0 this also leaves otherSchools
            // null; on later pages the rows already shown remain under the tip.
            if (activity.otherSchools != null && list != null) {
                if (activity.otherSchoolAdapter.getCount() == 0) {
                    activity.showTipsView(false, true, "没有相关学校");
                } else {
                    activity.hideTipsView();
                }
            } else {
                activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
            }
        }
        // These steps run for errors as well, so the spinner and the refresh and load-more headers
        // always stop.
        activity.loadingView.setVisibility(View.GONE);
        activity.xListView.stopRefresh();
        activity.xListView.stopLoadMore();
        // Stamps the header with month, day, hour and minute in the default locale.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        activity.xListView.setRefreshTime(time);
    }

    // Shows the full school list of the region.
    static void onSchoolListResult(WikiChooseSchoolActivity activity, Object result) {
        if (result instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
        } else {
            // The result is cast without a check; a null result skips the adapter and shows the
            // network error tip.
            activity.schools = (ArrayList<WikiSchoolEntity>) result;
            if (activity.schools != null) {
                activity.schoolAdapter = new WikiSchoolAdapter2(activity, activity.schools);
                activity.listView.setAdapter(activity.schoolAdapter);
                if (activity.schoolAdapter.getCount() == 0) {
                    activity.showTipsView(false, true, "没有相关学校");
                } else {
                    activity.hideTipsView();
                }
            } else {
                activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
            }
        }
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newsController = null;
    }
}
