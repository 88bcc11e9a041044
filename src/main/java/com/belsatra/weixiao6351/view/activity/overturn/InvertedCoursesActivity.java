/*
 * Shows the course list for one school and grade. onCreate reads both ids from the launching
 * intent, shows the loading layout and asks OverturnController.loadCourses for the data, handing
 * over an InvertedCoursesCallback that holds this activity. The fields are package-private and are
 * read directly by the callback and listeners in this package; CoursesButtonListener, for
 * instance, reads unSubscribedCourses, schoolId and gradeId when the title-bar button is pressed.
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
import com.belsatra.weixiao6351.model.jentity.CourseEntity;
import com.belsatra.weixiao6351.view.adapter.SiftClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class InvertedCoursesActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    List<CourseEntity> courses;
    /**
     * Not assigned in this class. CoursesButtonListener treats null and empty alike and shows the
     * all-subscribed toast instead of opening the picker.
     */
    List<CourseEntity> unSubscribedCourses;

    SiftClassAdapter adapter;
    ListView listView;
    long schoolId;
    long gradeId;

    /**
     * Field initializers run before onCreate, so both listeners already hold this activity when
     * they are attached there.
     */
    private View.OnClickListener rightClickListener = new CoursesButtonListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new InvertedCourseClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sift_inverted_school_list);

        updateSubTitleBar(getString(R.string.sift_subjects), R.drawable.icon_to_buy, rightClickListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(itemClickListener);

        Intent intent = getIntent();
        // A missing extra becomes -1, which goes unchanged into loadCourses and is later forwarded
        // by CoursesButtonListener.
        schoolId = intent.getLongExtra("school", -1);
        gradeId = intent.getLongExtra("grade", -1);

        OverturnController.getInstance().loadCourses(schoolId, gradeId, new InvertedCoursesCallback(this));
    }

}
