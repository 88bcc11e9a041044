/*
 * Shows the module list of one school. onCreate reads the "title", "sid" and "isSubordinate"
 * extras, shows the loading overlay and requests the school's data through controller.likeNews.
 * OtherSchoolNewsLoadCallback fills newsEntity and the adapter. The package-private fields are
 * shared with the listeners and callbacks in this package, which read and change newsEntity,
 * favoriteDialog and the title bar to run the favorite toggle.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolNewsEntity;
import com.belsatra.weixiao6351.view.adapter.ModuleAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class OtherSchoolNewsActivity extends BaseActivity {
    String title;
    private ListView listView;
    ModuleAdapter2 adapter;
    /**
     * Created together with the activity, so it holds this activity from the start.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ModuleItemClickListener(this);
    Dialog loadingDialog;
    RelativeLayout loadingLayout;
    NewsActionController controller;
    String sid;
    /**
     * Stays null until a load succeeds, and the favorite button is only attached once it is set.
     */
    OtherSchoolNewsEntity newsEntity;
    boolean isSubordinate;
    /**
     * Built on first use by FavoriteClickListener and reused after that.
     */
    Dialog favoriteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_school_news);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.lv_other_school_news);
        adapter = new ModuleAdapter2(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingDialog = CustomDialogs.createLoadingDialog(this);
        controller = new NewsActionController();

        title = getIntent().getStringExtra("title");
        // -1 and null leave the title bar without a right-hand button until the data arrives.
        this.updateSubTitleBar(title, -1, null);

        sid = getIntent().getStringExtra("sid");
        isSubordinate = getIntent().getBooleanExtra("isSubordinate", false);
        // The flag is 1 only when the user has the teacher role, the stored user-checked value is
        // 1 and the screen is subordinate. For example, a checked teacher opening a
        // non-subordinate school sends 0.
        int isSubOfTeacher = AppNavigator.isTeacherRole() && PreferenceStore.getInstance().getUserChecked() == 1 && isSubordinate ? 1 : 0;
        controller.likeNews(sid, isSubOfTeacher, new OtherSchoolNewsLoadCallback(this));

        // Subordinate and normal openings are reported as different usage events.
        if (isSubordinate) {
            UsageReporter.getInstance().report(18004);
        } else {
            UsageReporter.getInstance().report(14004);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller = null;
    }
}
