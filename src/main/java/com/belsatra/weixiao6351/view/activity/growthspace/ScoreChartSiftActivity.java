/*
 * Lists courses for the score chart filter. onCreate reads the class and current course ids,
 * requests the class's growth summary and attaches ScoreChartSiftItemClickListener to the list.
 * showCourses binds courseList to a new SiftCourseAdapter.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.SiftCourseEntity;
import com.belsatra.weixiao6351.view.adapter.SiftCourseAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class ScoreChartSiftActivity extends BaseActivity {

    RelativeLayout loadingLayout;
    ListView listView;
    private GrowthController controller;
    SiftCourseAdapter siftAdapter;

    private long classId;
    long courseId;
    List<SiftCourseEntity> courseList;

    private AdapterView.OnItemClickListener itemClickListener = new ScoreChartSiftItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_sift);
        updateSubTitleBar("筛选", -1, null);
        classId = getIntent().getLongExtra("cid", 0);
        // The current course id, 0 when the extra is absent; showCourses passes it to
        // SiftCourseAdapter along with the course list.
        courseId = getIntent().getLongExtra("course", 0);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        listView = (ListView) findViewById(R.id.lv_list);
        listView.setOnItemClickListener(itemClickListener);
        controller = new GrowthController();

        // classId + "" sends the id as its decimal string; the result is delivered to
        // ScoreChartSiftLoadCallback.
        controller.loadGrowthSummary(classId + "", new ScoreChartSiftLoadCallback(this));

        UsageReporter.getInstance();
        UsageReporter.report(23013);
    }

    static void showCourses(ScoreChartSiftActivity activity) {
        // A new adapter is created on every call, so a repeated load replaces the list instead of
        // updating it; courseList must already be set.
        activity.siftAdapter = new SiftCourseAdapter(activity.courseList, activity, activity.courseId);
        activity.listView.setAdapter(activity.siftAdapter);
    }
}
