/*
 * Shows a course subscription form with the chosen course names, the user's real name and phone
 * from PreferenceStore, the app's full name, and contact and reason fields. onCreate reads the
 * school, grade and course extras, shows the loading layout and requests school info through a
 * SchoolInfoCallback. The done button goes to SubscribeSubmitListener, which holds this activity
 * and can read its package-private fields. openOverturnSchool opens OverturnSchoolActivity with a
 * title taken from the module list.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

/**
 * Description : 课程订制页面
 */
public class SubscribeCourseActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    NetworkImageView avatarImage;
    TextView schoolView;
    private TextView nameView;
    private TextView schoolNameView;
    EditText contactEdit;
    EditText reasonEdit;
    private Button doneButton;

    String course;
    long schoolId;
    long gradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View container = LayoutInflater.from(this).inflate(R.layout.activity_subscribe_course, null);
        setContentView(container);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // The loading layout is shown before loadMessageDetail is sent below.
        loadingLayout.setVisibility(View.VISIBLE);

        avatarImage = (NetworkImageView) findViewById(R.id.iv_avatar);
        schoolView = (TextView) findViewById(R.id.tv_inverted_school);
        nameView = (TextView) findViewById(R.id.tv_name);
        schoolNameView = (TextView) findViewById(R.id.tv_school);
        TextView coursesView = (TextView) findViewById(R.id.tv_courses);
        contactEdit = (EditText) findViewById(R.id.et_contact);
        reasonEdit = (EditText) findViewById(R.id.et_reason);
        doneButton = (Button) findViewById(R.id.btn_done);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        updateSubTitleBar(title, -1, null);

        // Missing "school" or "grade" extras default to -1. schoolId goes unchanged to
        // loadMessageDetail.
        schoolId = intent.getLongExtra("school", -1);
        gradeId = intent.getLongExtra("grade", -1);
        // course is null when the extra is absent.
        course = intent.getStringExtra("course");

        coursesView.setText(intent.getStringExtra("checkedNames"));
        nameView.setText(PreferenceStore.getInstance().getRealName());
        schoolNameView.setText(AppConfig.appFullName);
        // The contact field is prefilled from the stored phone number but remains editable.
        contactEdit.setText(PreferenceStore.getInstance().getUserTel());

        OverturnController.getInstance().loadMessageDetail(schoolId, new SchoolInfoCallback(this));

        doneButton.setOnClickListener(new SubscribeSubmitListener(this));
    }

    // 跳转到课程目录，标题取类型为 12 的模块名
    static void openOverturnSchool(SubscribeCourseActivity activity) {
        Intent intent = new Intent(activity, OverturnSchoolActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an OverturnSchoolActivity is already in the task, the
        // activities above it, this one included, are finished instead of a new copy being stacked
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // getModules is used as a raw List, and the loop casts its elements to ModuleEntity.
        List modules = ModuleManager.getInstance().getModules();
        String title = "";
        // Every module is scanned, and each type-12 match overwrites title, so the last one wins
        // and none leaves it empty. For example, types 3, 12 "A" and 12 "B" give "B".
        for (ModuleEntity module : (List<ModuleEntity>) modules) {
            title = module.type == 12 ? module.name : title;
        }
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

}
