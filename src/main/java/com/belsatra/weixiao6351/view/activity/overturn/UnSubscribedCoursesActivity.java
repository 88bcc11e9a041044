/*
 * Shows a course list passed in by the caller and lets the user mark and submit courses. onCreate
 * reads the school and grade ids and the serialized "courses" list that CoursesButtonListener
 * supplies. It binds that list at once to a SiftClassesAdapter2, with no network load, and creates
 * empty selectedIds and selectedCourses lists. Item taps go to CourseToggleListener and the
 * title-bar button to SubmitSelectedCoursesListener; both hold this activity and reach its
 * package-private fields.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;
import com.belsatra.weixiao6351.view.adapter.SiftClassesAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UnSubscribedCoursesActivity extends BaseActivity {

    private RelativeLayout loadingLayout;

    List<CourseEntity> courses;
    SiftClassesAdapter2 adapter;
    private ListView listView;
    List<Long> selectedIds;
    List<CourseEntity> selectedCourses;

    long schoolId;
    long gradeId;

    private View.OnClickListener clickListener = new SubmitSelectedCoursesListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new CourseToggleListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sift_inverted_school_list);


        updateSubTitleBar(getString(R.string.choose_courses), R.drawable.icon_buy, clickListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // The loading layout is hidden again later in onCreate, because the data arrives with the
        // intent.
        loadingLayout.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(itemClickListener);

        Intent intent = getIntent();
        schoolId = intent.getLongExtra("school", -1);
        gradeId = intent.getLongExtra("grade", -1);

        courses = (List<CourseEntity>) intent.getSerializableExtra("courses");

        loadingLayout.setVisibility(View.GONE);
        adapter = new SiftClassesAdapter2(courses, this);
        listView.setAdapter(adapter);

        // Both selection lists start empty on every onCreate, and savedInstanceState is not read,
        // so a recreated activity loses any earlier selection.
        selectedIds = new ArrayList<>();
        selectedCourses = new ArrayList<>();
    }
}
