/*
 * Shows a bureau's subordinate schools in a pull-to-refresh XListView. onCreate enables
 * pull-to-refresh, disables load-more, shows the loading layout and calls loadSchools. loadSchools
 * asks the BureauController singleton for the schools with a SchoolListResultCallback.
 * handleResult then rebuilds the adapter and either shows an error or flattens the grouped schools
 * into one list. The click, refresh and message-handler objects are built in field initializers,
 * each bound to this activity.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.BureauController;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubordinateSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.SubordinateSchoolListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.OtherSchoolAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 查看附属学校列表
 */
public class SchoolListBureauActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    XListView listView;

    OtherSchoolAdapter adapter;
    /**
     * Last successful result, kept grouped as the server sent it.
     */
    SubordinateSchoolListEntity schoolList;
    /**
     * Flattened schools currently shown by the adapter.
     */
    ArrayList<OtherSchoolEntity> otherSchools;
    /**
     * Value of the "from" extra, or 0 when the extra is absent.
     */
    int fromType;

    Handler resultHandler = new SchoolListMessageHandler(this);;

    private AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener(this);

    private PullToRefreshListener refreshListener = new SchoolListRefreshListener(this);

    final void loadSchools() {
        BureauController.getInstance().fetchSubordinateSchools(new SchoolListResultCallback(this));
    }

    /**
     * 处理学校列表请求结果，把各分组的学校展开成一个列表
     */
    static void handleResult(SchoolListBureauActivity activity, Object result) {
        // A fresh, empty adapter replaces the old one on every result, so an error also clears the
        // previous rows.
        activity.adapter = new OtherSchoolAdapter(activity);
        activity.listView.setAdapter(activity.adapter);
        // A null result means a network or server failure. A ResultEntity carries a server message
        // that is shown as a toast while the list stays empty. Any other result is treated as the
        // grouped school list.
        if (result != null) {
            if (result instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) result).getMessage());
            } else {
                activity.schoolList = (SubordinateSchoolListEntity) result;
                ArrayList<OtherSchoolEntity> list = new ArrayList<>();
                for (SubordinateSchoolEntity group : activity.schoolList.schools) {
                    for (OtherSchoolEntity school : group.list) {
                        // Each school is tagged with its group's name while flattening. For
                        // example, group A with two schools followed by group B with one school
                        // gives three rows in that order.
                        school.school = group.name;
                        list.add(school);
                    }
                }
                activity.otherSchools = list;
                activity.adapter.setSchools(activity.otherSchools);
            }
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            // The refresh header shows the current month, day, hour and minute.
            String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
            activity.listView.setRefreshTime(time);
        } else {
            activity.listView.stopRefresh();
            ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
        }
        // The loading layout is hidden on every path.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_school_list_for_bureau);

        String title = getIntent().getStringExtra("title");
        fromType = getIntent().getIntExtra("from", 0);
        updateSubTitleBar(title, -1, null);

        listView = (XListView) findViewById(R.id.lv_list);
        listView.setOnItemClickListener(itemClickListener);
        // Only pull-to-refresh is used, because all schools arrive in one response.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(refreshListener);

        // 加载中界面
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        loadSchools();

    }
}
