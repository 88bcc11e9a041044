/*
 * Pages through physical test records for the class and number given in the intent, using a
 * pull-to-refresh list. loadList requests one page from a start offset and passes that offset to
 * PhysicalListLoadCallback. showList then either builds a new adapter or updates the existing one.
 * stopLoading ends both the refresh and load-more indicators and stamps the refresh time. The item
 * click and refresh listeners are built from this activity and attached in onCreate.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.PhysicalListEntity;
import com.belsatra.weixiao6351.view.adapter.PhysicalAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhysicalListActivity extends BaseActivity {

    long classId;
    long numberId;
    RelativeLayout loadingLayout;
    XListView listView;
    PhysicalAdapter physicalAdapter;
    PhysicalListEntity listEntity;
    private GrowthController controller;
    ReadRecordController physicalController;

    private AdapterView.OnItemClickListener itemClickListener = new PhysicalListItemClickListener(this);

    private PullToRefreshListener refreshListener = new PhysicalListRefreshListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_list);
        updateSubTitleBar("历史记录", -1, null);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        listView = (XListView) findViewById(R.id.lv_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(refreshListener);
        listView.setPullRefreshEnable(true);
        listView.setHeaderBackgroundResource(R.drawable.bg_main_common);
        classId = getIntent().getLongExtra("cid", 0);
        numberId = getIntent().getLongExtra("number", 0);

        controller = new GrowthController();
        physicalController = new ReadRecordController();

        // Cancels notifications for the value 6 before the first page is requested.
        RadioNotificationManager.getInstance().cancelNotifications(6);

        // Offset 0 requests the first page, and showList treats start 0 as a reason to build a
        // fresh adapter.
        loadList(0);

        UsageReporter.getInstance();
        UsageReporter.report(23025);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller = null;
        physicalController = null;
    }

    final void loadList(int size) {
        // The page length comes from the R.string.size resource parsed as an integer; a
        // non-numeric value throws NumberFormatException here.
        int listSize = Integer.valueOf(getString(R.string.size));
        controller.loadSpaceItems(classId, size, listSize, numberId, new PhysicalListLoadCallback(this, size));
    }

    // A non-zero start appends to the existing adapter, otherwise a new adapter is set
    static void showList(PhysicalListActivity activity, int start) {
        if (activity.listEntity != null) {
            // Even with a non-zero start, a missing adapter falls through to the else branch and
            // one is created.
            if (start != 0 && activity.physicalAdapter != null) {
                activity.physicalAdapter.setItems(activity.listEntity.list);
            } else {
                activity.physicalAdapter = new PhysicalAdapter(activity, activity.listEntity.list,
                        activity.physicalController, activity.numberId);
                activity.listView.setAdapter(activity.physicalAdapter);
            }
            // Load-more stays enabled only while listEntity.hasNext is true, so the last page
            // turns it off.
            activity.listView.setPullLoadEnable(activity.listEntity.hasNext);
        }
    }

    static void stopLoading(PhysicalListActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // Formats the current time as month-day hour:minute in the default time zone.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        activity.listView.setRefreshTime(time);
    }
}
