/*
 * Shows a class's growth space. onCreate reads the class id, flags and title from the intent,
 * builds a list with a status header, and starts two controller requests whose callbacks can hand
 * results to the static updateView. updateView switches between a guide layout and the space
 * layout by space status, then fills or refreshes the adapter. A local receiver is registered in
 * onCreate and removed in onDestroy; it listens for status-change and update actions.
 * sendStatusChangeBroadcast emits the status-change action, which also reaches this screen's own
 * receiver.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.view.adapter.GrowthMainAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class GrowthMainActivity extends BaseActivity {

    /**
     * Class id from the "cid" extra, 0 when absent; passed to requestSpace as a number and to
     * loadGrowthMainByCode as a decimal string.
     */
    long classId;

    boolean fromFlag;
    int position;

    RelativeLayout loadingLayout;

    LinearLayout guideLayout;

    ListView growthList;
    GrowthMainAdapter growthAdapter;

    GrowthController growthController;

    LinearLayout spaceLayout;
    LinearLayout topLayout;
    RelativeLayout statusLayout;
    TextView statusText;

    String helpUrl;

    TextView guideText;
    private TextView introText;

    private Button nextButton;

    GrowthMainEntity growthEntity;

    /**
     * Copied from growthEntity by updateView; 0 selects the guide layout and hides the right title
     * button.
     */
    int status;

    String extraText;
    private GrowthMainReceiver statusReceiver;

    private View.OnClickListener introClickListener = new GrowthMainWebListener(this);
    private View.OnClickListener nextClickListener = new GrowthMainDeleteClickListener(this);

    /**
     * Shared by the "状态" title button and, for statuses 3 and 4, by the whole status header row.
     */
    View.OnClickListener statusClickListener = new GrowthMainStatusClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_main);
        classId = getIntent().getLongExtra("cid", 0);
        fromFlag = getIntent().getBooleanExtra("from", false);
        position = getIntent().getIntExtra("position", 0);
        String title = getIntent().getStringExtra("title");
        updateSubTitleTextBar(title, "状态", statusClickListener);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        spaceLayout = (LinearLayout) findViewById(R.id.ll_space);
        guideLayout = (LinearLayout) findViewById(R.id.ll_guide);
        growthList = (ListView) findViewById(R.id.lv_growth);

        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(nextClickListener);
        introText = (TextView) findViewById(R.id.tv_intro);
        introText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        introText.getPaint().setAntiAlias(true);
        introText.setOnClickListener(introClickListener);
        guideText = (TextView) findViewById(R.id.tv_guide);

        growthController = new GrowthController();

        // The header is inflated without a parent and attached with addHeaderView before any
        // adapter is set; older Android versions reject a header added after setAdapter, so this
        // order must stay.
        View v = LayoutInflater.from(this).inflate(R.layout.header_growth_main, null);
        statusLayout = (RelativeLayout) v.findViewById(R.id.rl_status);
        statusLayout.setVisibility(View.GONE);
        statusText = (TextView) v.findViewById(R.id.tv_status);
        topLayout = (LinearLayout) v.findViewById(R.id.ll_top);
        topLayout.setVisibility(View.VISIBLE);

        growthList.addHeaderView(v);

        // Both requests start here and run independently; nothing in this class orders their
        // results.
        loadSpaceStatus();
        growthController.requestSpace(classId, new  GrowthGuideCallback(this));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SPACE_STATUS_CHANGE");
        intentFilter.addAction("ACTION_UPDATE_SPACE");
        statusReceiver = new GrowthMainReceiver(this);
        // The same receiver instance is unregistered in onDestroy; if it stayed registered, the
        // manager would keep holding this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, intentFilter);

        UsageReporter.getInstance();
        UsageReporter.report(23027);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void loadSpaceStatus() {
        // classId + "" turns the id into its decimal string, e.g. 42 becomes "42", because this
        // call takes a string code.
        growthController.loadGrowthMainByCode(classId + "", new GrowthMainCallback(this));
    }

    // Applies the loaded space state to the layouts, the status header and the list
    static void updateView(GrowthMainActivity activity) {
        // Requires growthEntity, its space and space.url to be non-null; the first call also reads
        // profile to build the adapter.
        activity.status = activity.growthEntity.space.status;
        activity.helpUrl = activity.growthEntity.space.url.help;
        if (activity.status == 0) {
            activity.spaceLayout.setVisibility(View.GONE);
            activity.guideLayout.setVisibility(View.VISIBLE);
            activity.setRightTextTitleBarBtnVisable(View.INVISIBLE);
        } else {
            activity.spaceLayout.setVisibility(View.VISIBLE);
            activity.guideLayout.setVisibility(View.GONE);
            activity.setRightTextTitleBarBtnVisable(View.VISIBLE);
        }
        // Status 0 leaves the header untouched; 1 shows the top block; 2 shows the status text
        // with a cancel icon wired to GrowthMainToggleListener; 3 and 4 show the text with a renew
        // label and make the row open statusClickListener; any other non-zero value changes
        // nothing here.
        int spaceStatus = activity.growthEntity.space.status;
        if (spaceStatus != 0) {
            if (spaceStatus == 1) {
                activity.statusLayout.setVisibility(View.GONE);
                activity.topLayout.setVisibility(View.VISIBLE);
            } else if (spaceStatus == 2) {
                activity.statusLayout.setVisibility(View.VISIBLE);
                activity.topLayout.setVisibility(View.GONE);
                activity.topLayout.setVisibility(View.GONE);
                activity.findViewById(R.id.iv_cancel).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_cancel).setOnClickListener(new GrowthMainToggleListener(activity));
                activity.findViewById(R.id.tv_renew).setVisibility(View.GONE);
                activity.statusText.setText(activity.growthEntity.space.content);
            } else if (spaceStatus == 3 || spaceStatus == 4) {
                activity.statusLayout.setVisibility(View.VISIBLE);
                activity.topLayout.setVisibility(View.GONE);
                activity.statusText.setText(activity.growthEntity.space.content);
                activity.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
                activity.findViewById(R.id.tv_renew).setVisibility(View.VISIBLE);
                activity.statusLayout.setOnClickListener(activity.statusClickListener);
            }
        }
        // The adapter is built only once, bound to the uid of the first loaded profile; later
        // calls only push the new entity, so a changed uid is not picked up.
        if (activity.growthAdapter == null) {
            activity.growthAdapter = new GrowthMainAdapter(activity, activity.classId, activity.growthEntity.profile.getUid());
            activity.growthList.setAdapter(activity.growthAdapter);
        }
        activity.growthAdapter.setGrowthMain(activity.growthEntity);
    }

    static void sendStatusChangeBroadcast(GrowthMainActivity activity) {
        Intent intent = new Intent("ACTION_SPACE_STATUS_CHANGE");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
