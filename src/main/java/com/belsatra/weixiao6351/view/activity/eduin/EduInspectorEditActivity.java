/*
 * Shows an inspector's profile as a labelled list. onCreate loads the label strings into the
 * static infoLabels, reads uid from the intent and requests the profile with
 * InspectorProfileCallback, then builds a PersonalInfoAdapter from the profile field. Row taps go
 * to InspectorEditItemClickListener. When a started screen returns RESULT_OK, the profile is
 * fetched again with InspectorEditLoadCallback and RESULT_OK is passed on to the caller.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PersonalInfoAdapter;

public class EduInspectorEditActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    private int uid;

    PersonalInfoAdapter infoAdapter;

    /**
     * Static, so each onCreate overwrites it for every instance.
     */
    public static String[] infoLabels;

    EduinProfileEntity profile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The loading layout is shown again before the new request.
            loadingLayout.setVisibility(View.VISIBLE);
            EduinManager.getInstance().requestProfile(uid, new InspectorEditLoadCallback(this));
            // Marks this screen's own result as RESULT_OK so its caller also sees a change.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_personal_info, null);
        setContentView(view);

        // The title text is read through the application context and cast to String.
        String profileTitle = (String)MainApplication.getAppContext().getText(R.string.inspector_profile);
        updateSubTitleBar(profileTitle, -1, null);

        loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // Labels come from the inspector_info_list string array resource.
        infoLabels = getResources().getStringArray(R.array.inspector_info_list);

        ListView lvInfo = (ListView) this.findViewById(R.id.lv_contact_info);

        // -1 is passed to requestProfile when the intent has no uid.
        uid = this.getIntent().getIntExtra("uid", -1);
        EduinManager.getInstance().requestProfile(uid, new InspectorProfileCallback(this));

        // The adapter is given the profile field as it is at this moment.
        infoAdapter = new PersonalInfoAdapter(profile, this);
        lvInfo.setAdapter(infoAdapter);
        lvInfo.setOnItemClickListener(itemClickListener);
    }

    /**
     * Set during field initialisation, so it exists before onCreate attaches it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new InspectorEditItemClickListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
