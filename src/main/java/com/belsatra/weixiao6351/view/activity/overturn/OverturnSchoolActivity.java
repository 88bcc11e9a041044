/*
 * Shows a subject list with an add button in the title bar and a per-row button listener. onCreate
 * takes the title from the intent and starts loadSchoolNews with an OverturnSchoolResultCallback,
 * showing only the loading layout until showSubjects or showTipView switches the view.
 * deleteSubject shows a reused loading dialog and calls loadThreadReplies with the id and a
 * DeleteSubjectResultCallback. removeSubjectFromList drops the matching entry and refreshes the
 * adapter.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.model.jentity.OverturnSubjectEntity;
import com.belsatra.weixiao6351.view.adapter.OverturnSchoolAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Description:课程目录
 */
public class OverturnSchoolActivity extends BaseActivity {

    ListView listView;
    ArrayList<OverturnSubjectEntity> subjects;
    OverturnSchoolAdapter adapter;

    RelativeLayout loadingLayout;
    LinearLayout tipView;

    Dialog progressDialog;

    private AdapterView.OnItemClickListener itemClickListener = new OverturnSubjectItemClickListener(this);

    /**
     * The single instance is set on every adapter that showSubjects creates.
     */
    View.OnClickListener buttonClickListener = new DeleteSubjectClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overturn_school);

        listView = (ListView) findViewById(R.id.list_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        tipView = (LinearLayout) findViewById(R.id.ll_tip_view);

        // SubscribeCourseActivity.openOverturnSchool supplies this title, which is empty when no
        // module of type 12 exists.
        String title = getIntent().getStringExtra("title");
        updateSubTitleBar(title, R.drawable.icon_add_right, new JoinSchoolClickListener(this));

        OverturnController.getInstance().loadSchoolNews(new OverturnSchoolResultCallback(this));

        loadingLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * The dialog is created once and reused. The id is also passed to DeleteSubjectResultCallback along
     * with the request.
     */
    static void deleteSubject(OverturnSchoolActivity activity, long id) {
        if (activity.progressDialog == null) {
            activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
        }
        activity.progressDialog.show();
        OverturnController.getInstance().loadThreadReplies(id, new DeleteSubjectResultCallback(activity, id));
    }

    static void showTipView(OverturnSchoolActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
    }

    // 从列表中移除对应 id 的课程
    static void removeSubjectFromList(OverturnSchoolActivity activity, long id) {
        // Only the first entry with a matching id is removed, and duplicates stay. The method
        // returns right after list.remove, so the iterator is never advanced over the changed
        // list. adapter must already be set, as showSubjects does, whenever subjects is non-null.
        if (activity.subjects != null) {
            Iterator<OverturnSubjectEntity> iterator = activity.subjects.iterator();
            while (iterator.hasNext()) {
                OverturnSubjectEntity entity = iterator.next();
                if (entity.id == id) {
                    activity.subjects.remove(entity);
                    activity.adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    static void showSubjects(OverturnSchoolActivity activity) {
        // A new adapter is built on every call, and the shared buttonClickListener is set on it
        // before it is attached.
        activity.adapter = new OverturnSchoolAdapter(activity.subjects, activity);
        activity.adapter.setClickListener(activity.buttonClickListener);
        activity.listView.setAdapter(activity.adapter);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }

}
