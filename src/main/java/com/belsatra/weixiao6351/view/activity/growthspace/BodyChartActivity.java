/*
 * Loads the growth space summary and shows it as a list of charts. onCreate shows the loading
 * panel and calls GrowthController.loadSpaceSummary with BodyChartCallback. chartData and
 * drawChart have package access so that callback can set the list and render it. drawChart builds
 * the adapter once and only hands it new lists after that.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.BodyChartEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.BodyChartAdapter;

import java.util.List;

/**
 * 身体记录曲线：one line chart per body measure of the class's growth space (cid).
 */
public class BodyChartActivity extends BaseActivity {

    ListView listView;
    RelativeLayout loadingView;

    long classId;
    List<BodyChartEntity> chartData;

    BodyChartAdapter chartAdapter;
    private GrowthController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the score chart layout, which provides the lv_list and rl_loading views found
        // below.
        setContentView(R.layout.activity_score_chart);
        // 0 when the caller gave no cid.
        classId = getIntent().getLongExtra("cid", 0);
        updateSubTitleBar("身体记录曲线", -1, null);
        listView = (ListView) findViewById(R.id.lv_list);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingView.setVisibility(View.VISIBLE);
        controller = new GrowthController();

        controller.loadSpaceSummary(classId, new BodyChartCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the base class ends the screen.
        controller = null;
        super.onDestroy();
    }

    static void drawChart(BodyChartActivity activity) {
        // The adapter is created on the first result. Later results only swap its list.
        if (activity.chartAdapter == null) {
            activity.chartAdapter = new BodyChartAdapter(activity, activity.chartData);
            activity.listView.setAdapter(activity.chartAdapter);
        } else {
            // The adapter stays attached to the list, and setChartData gives it the newer data.
            activity.chartAdapter.setChartData(activity.chartData);
        }
    }
}
