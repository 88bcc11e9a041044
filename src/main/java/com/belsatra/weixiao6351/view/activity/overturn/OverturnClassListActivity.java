/*
 * Shows the classes for one school, grade and subject. onCreate reads the three ids, sets the
 * title bar and calls OverturnController.loadThreadPage with a ClassListCallback holding this
 * activity. While loading, only the loading layout is visible; showClasses or showTipView then
 * switch to the list or to the tip view. showClasses reads classes, which this class never
 * assigns, so classes must be filled before it runs.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.model.jentity.OverturnClassEntity;
import com.belsatra.weixiao6351.view.adapter.OverturnClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Description:课程列表
 */
public class OverturnClassListActivity extends BaseActivity {

    ListView listView;
    ArrayList<OverturnClassEntity> classes;
    OverturnClassAdapter adapter;

    RelativeLayout loadingLayout;
    LinearLayout tipView;

    long subjectId;
    long gradeId;
    long schoolId;

    boolean readOnly;

    private AdapterView.OnItemClickListener itemClickListener = new ClassItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overturn_class_list);

        listView = (ListView) findViewById(R.id.list_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        tipView = (LinearLayout) findViewById(R.id.ll_tip_view);

        // Missing ids default to 0 and go straight into loadThreadPage.
        subjectId = getIntent().getLongExtra("subject_id", 0);
        gradeId = getIntent().getLongExtra("grade_id", 0);
        schoolId = getIntent().getLongExtra("school_id", 0);

        String courseName = getIntent().getStringExtra("courseName");
        // The title-bar button gets a CourseSubmitClickListener carrying courseName, which is null
        // when the extra is absent.
        updateSubTitleBar("翻转课堂", R.drawable.icon_buy, new CourseSubmitClickListener(this, courseName));
        // readOnly defaults to true; the right title-bar button is hidden only when the caller
        // passes isReadOnly=false.
        readOnly = getIntent().getBooleanExtra("isReadOnly", true);
        if (!readOnly) {
            setRightTitleBarBtnVisable(View.GONE);
        }

        OverturnController.getInstance().loadThreadPage(schoolId, gradeId, subjectId, new ClassListCallback(this));

        loadingLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(itemClickListener);
    }

    static void showTipView(OverturnClassListActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
    }

    static void showClasses(OverturnClassListActivity activity) {
        // Each call builds a fresh adapter over classes instead of notifying an existing one, so a
        // repeat call rebinds the whole list.
        activity.adapter = new OverturnClassAdapter(activity.classes, activity);
        activity.listView.setAdapter(activity.adapter);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }

}
