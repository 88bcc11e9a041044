/*
 * Shows a class's score trend as a list. onCreate loads the chart for courseId, and the title
 * button gets ScoreChartSiftClickListener. onActivityResult reloads with the course id returned in
 * the result and retitles the screen with the returned name. showChart builds the adapter for the
 * first result and afterwards only updates it.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.ChartEntity;
import com.belsatra.weixiao6351.view.adapter.ScoreChartAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class ScoreChartActivity extends BaseActivity {

    ListView listView;
    RelativeLayout loadingLayout;

    long classId;
    long courseId;
    List<ChartEntity> chartList;

    ScoreChartAdapter chartAdapter;
    private GrowthController controller;

    private View.OnClickListener siftClickListener = new ScoreChartSiftClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_chart);
        classId = getIntent().getLongExtra("cid", 0);
        updateSubTitleTextBar("综合成绩走势", getString(R.string.sift), siftClickListener);
        listView = (ListView) findViewById(R.id.lv_list);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        controller = new GrowthController();

        // courseId has not been assigned yet, so the first request uses 0.
        loadChart(courseId);

        UsageReporter.getInstance();
        UsageReporter.report(23012);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the current chart and title unchanged; on RESULT_OK, data
        // is read without a null check.
        if (resultCode == RESULT_OK) {
            // The loading layout is shown again before the reload; e.g. a returned name "数学"
            // retitles the screen "数学成绩走势".
            loadingLayout.setVisibility(View.VISIBLE);
            courseId = data.getLongExtra("course", 0);
            String course = data.getStringExtra("name");
            updateTitleText(course + "成绩走势");
            loadChart(courseId);
        }
    }

    private void loadChart(long courseId) {
        // classId + "" passes the id as its decimal string; the result goes to
        // ScoreChartLoadCallback.
        controller.loadChartList(classId + "", courseId, new ScoreChartLoadCallback(this));
    }

    static void showChart(ScoreChartActivity activity) {
        // Later loads push the new list into the existing adapter instead of setting a new one on
        // the list view.
        if (activity.chartAdapter == null) {
            activity.chartAdapter = new ScoreChartAdapter(activity, activity.chartList);
            activity.listView.setAdapter(activity.chartAdapter);
        } else {
            activity.chartAdapter.setChartEntities(activity.chartList);
        }
    }
}
