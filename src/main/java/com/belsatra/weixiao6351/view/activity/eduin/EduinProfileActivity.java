/*
 * Loads and shows a profile for the uid passed as extra_uid_prifile. onCreate reports a usage
 * event, hides the content scroll view, shows the loading overlay and calls
 * EduinManager.requestProfile with an EduinProfileCallback. The static helpers hideLoading and
 * showProfile give that callback access to the views. showProfile makes the scroll view visible,
 * fills each labelled field, hides any field whose value is empty, and then loads the photo into
 * the avatar view.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EduinProfileActivity extends BaseActivity {

    NetworkImageView avatarView;

    TextView nameView, jobView, companyView, mobileView, emailView, dutyView;

    private EduinManager dataManager;

    RelativeLayout loadingLayout;

    ScrollView contentScroll;

    /**
     * Only changes visibility when the overlay is not already gone; static so the callback can
     * call it.
     */
    static void hideLoading(EduinProfileActivity activity) {
        if (activity.loadingLayout.getVisibility() != View.GONE) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null entity leaves the screen unchanged, so the content stays hidden. For a profile with a
     * non-empty name and an empty job, the name row shows its label and value, while the job row
     * still gets its label text but is hidden.
     */
    static void showProfile(EduinProfileActivity activity, EduinProfileEntity entity) {
        if (entity != null) {
            activity.contentScroll.setVisibility(View.VISIBLE);
            activity.nameView.setText("姓名: " + entity.getName());
            activity.nameView.setVisibility(TextUtils.isEmpty(entity.getName()) ? View.GONE : View.VISIBLE);
            activity.jobView.setText("职务: " + entity.getJob());
            activity.jobView.setVisibility(TextUtils.isEmpty(entity.getJob()) ? View.GONE : View.VISIBLE);
            activity.companyView.setText("单位: " + entity.getCompany());
            activity.companyView.setVisibility(TextUtils.isEmpty(entity.getCompany()) ? View.GONE : View.VISIBLE);
            // Unlike the other rows, the phone row only gets new text when a number exists;
            // otherwise it is hidden and its text is left untouched.
            if (!TextUtils.isEmpty(entity.getTel())) {
                activity.mobileView.setText("电话: " + entity.getTel());
                activity.mobileView.setVisibility(View.VISIBLE);
            } else {
                activity.mobileView.setVisibility(View.GONE);
            }
            activity.emailView.setText("邮箱: " + entity.getEmail());
            activity.emailView.setVisibility(!TextUtils.isEmpty(entity.getEmail()) ? View.VISIBLE : View.GONE);
            // The duty text is set without a label, and its view is not hidden here even when the
            // text is empty.
            activity.dutyView.setText(entity.getDuty());
            // The app icon is used both while the photo loads and when loading fails;
            // EduinProfileImageCallback receives the activity so it can handle the load result.
            activity.avatarView.setDefaultImageResId(R.drawable.icon);
            activity.avatarView.setErrorImageResId(R.drawable.icon);
            activity.avatarView.setImageUrl(entity.getPhoto(), MainApplication.getImageLoader(), new EduinProfileImageCallback(activity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UsageReporter.getInstance().report(7002);

        setContentView(R.layout.activity_eduin_profile);
        dataManager = EduinManager.getInstance();
        avatarView = (NetworkImageView) findViewById(R.id.eduin_profile_avatar);
        nameView = (TextView) findViewById(R.id.profile_name);
        jobView = (TextView) findViewById(R.id.profile_job);
        companyView = (TextView) findViewById(R.id.profile_company);
        mobileView = (TextView) findViewById(R.id.profile_mobile);
        emailView = (TextView) findViewById(R.id.profile_email);
        dutyView = (TextView) findViewById(R.id.tv_duty);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        contentScroll = (ScrollView) findViewById(R.id.sv_content);
        // The content stays hidden until showProfile runs with a non-null profile.
        contentScroll.setVisibility(View.GONE);

        // A missing extra yields -1, and that value is passed on as the uid.
        int uid = (int) getIntent().getLongExtra("extra_uid_prifile", -1L);
        updateSubTitleBar(getString(R.string.teach_title_bar), -1, null);
        if (loadingLayout.getVisibility()!=View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        dataManager.requestProfile(uid, new EduinProfileCallback(this));
    }

}
