/*
 * Lists the grades of one school. onCreate reads the school id, shows the loading layout and
 * requests the grades from OverturnController with an InvertedGradesCallback holding this
 * activity. Item taps go to InvertedGradeClickListener, which also holds the activity and can
 * reach the package-private grades, adapter and listView fields.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.model.jentity.GradeEntity;
import com.belsatra.weixiao6351.view.adapter.SiftClassesAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class InvertedGradesActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    List<GradeEntity> grades;
    SiftClassesAdapter adapter;
    ListView listView;
    long schoolId = 0;

    private AdapterView.OnItemClickListener itemClickListener = new InvertedGradeClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sift_inverted_school_list);

        updateSubTitleBar(getString(R.string.choose_grade), -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(itemClickListener);

        Intent intent = getIntent();
        // A missing school extra becomes 0 here, unlike the -1 default that
        // InvertedCoursesActivity uses for the same key.
        schoolId = intent.getLongExtra("school", 0);

        OverturnController.getInstance().loadGrades(schoolId, new InvertedGradesCallback(this));
    }
}
