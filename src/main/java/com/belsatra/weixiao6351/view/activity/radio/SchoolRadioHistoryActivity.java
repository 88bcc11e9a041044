/*
 * Lists a station's past broadcasts page by page in an XListView with pull to refresh and pull to
 * load more. PullRefreshListener sets offset and loadingMore and calls loadHistory, which sends
 * its request with a SchoolRadioHistoryCallback; finishListLoading ends the list's loading states.
 * Tapping a row hands the broadcast back to SchoolRadioActivity through HistoryItemClickListener.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.SchoolRadioApi;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;
import com.belsatra.weixiao6351.view.adapter.SchoolRadioHistoryAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchoolRadioHistoryActivity extends BaseActivity {

    RelativeLayout loadingLayout;
    XListView historyList;
    String title;
    String sid;
    private long mid;
    private Dialog loadingDialog;
    /**
     * Broadcasts loaded so far; its size is the offset for the next page, and
     * HistoryItemClickListener indexes into it.
     */
    ArrayList<SchoolRadioEntity> radios = new ArrayList<SchoolRadioEntity>();
    int offset = 0;
    /**
     * 0 for the first load or a refresh and 1 for load more, set before each loadHistory call.
     */
    int loadingMore = 0;
    SchoolRadioHistoryAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);
    private PullToRefreshListener refreshListener = new PullRefreshListener(this);

    /**
     * Ends the list's refresh and load-more states and stamps the refresh time.
     */
    static void finishListLoading(SchoolRadioHistoryActivity activity) {
        activity.historyList.stopRefresh();
        activity.historyList.stopLoadMore();
        // The list shows the refresh time as month-day hour:minute, in the device's default locale
        // and time zone.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        activity.historyList.setRefreshTime(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UsageReporter.getInstance().report(13002);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View view = mInflater.inflate(R.layout.activity_class_news_list, null);
        setContentView(view);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        sid = intent.getStringExtra("sid");
        if (StringUtils.isEmpty(sid)) {
            sid = AppConfig.appCode;
        }
        // The field's current value, 0, is the default when the intent carries no mid.
        mid = intent.getLongExtra("mid", mid);

        updateSubTitleBar(title, -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        historyList = (XListView) findViewById(R.id.list_view);
        historyList.setXListViewListener(refreshListener);
        historyList.setPullLoadEnable(true);
        historyList.setPullRefreshEnable(true);
        historyList.setOnItemClickListener(itemClickListener);

        // The loading dialog is created and hidden straight away; the first page shows
        // loadingLayout instead.
        loadingDialog = CustomDialogs.createLoadingDialog(this);
        loadingDialog.hide();
        loadingMore = 0;
        loadingLayout.setVisibility(View.VISIBLE);
        loadHistory(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page starting at the given offset; the page size is parsed from the size string
     * resource, so that string must hold an integer or Integer.valueOf throws
     * NumberFormatException.
     */
    final void loadHistory(int of) {
        int size = Integer.valueOf(getString(R.string.size));
        // The station key is read again from the intent, not from the sid field, with the same
        // fallback to AppConfig.appCode.
        String sdCode =  getIntent().getStringExtra("sid");
        if (StringUtils.isEmpty(sdCode)) {
            sdCode = AppConfig.appCode;
        }
        SchoolRadioApi.getInstance().requestByPage(sdCode, of, size, new SchoolRadioHistoryCallback(this));
    }
}
