/*
 * Shows the user's credits: a list of credit rules under a header with the total, today's credits
 * against the limit, a rules intro and a store entry. onCreate builds the views and the adapter,
 * then loadCredits asks CreditsController for data. CreditsResultCallback fills the
 * package-visible fields and sets storeUrl and the intro listener. Any return from a started
 * activity, such as the credit store, reloads the credits.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.CreditsController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CreditRuleAdapter;
import com.belsatra.weixiao6351.view.customview.RoundCornerProgressBar;

public class MyCreditActivity extends BaseActivity {

    TextView totalPointsText;
    TextView todayPointsText;
    RoundCornerProgressBar pointsProgressBar;
    private ListView taskList;
    TextView introText;

    RelativeLayout loadingLayout;

    CreditRuleAdapter taskAdapter;

    /**
     * Copied from the latest credits reply; all three stay 0 until a reply arrives.
     */
    int totalPoints;
    int todayPoints;
    int pointsLimit;

    /**
     * Null until the credits reply sets it; the store entry shows a toast while it is empty.
     */
    String storeUrl;

    private View.OnClickListener storeClickListener = new CreditStoreEntryClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The usage event depends on the stored user type, 7 or 9; other user types report nothing
        // here.
        if (PreferenceStore.getInstance().getUserType() == 7) {
            UsageReporter.getInstance();
            UsageReporter.report(20001);
        } else if (PreferenceStore.getInstance().getUserType() == 9) {
            UsageReporter.getInstance();
            UsageReporter.report(20002);
        }
        setContentView(R.layout.activity_my_points);
        String parentTitle = getIntent().getStringExtra("title");
        updateSubTitleBar(parentTitle, -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // Stays visible until CreditsResultCallback hides it after a reply.
        loadingLayout.setVisibility(View.VISIBLE);

        taskList = (ListView) findViewById(R.id.lv_tasks);
        taskAdapter = new CreditRuleAdapter(this);
        View headView = LayoutInflater.from(this).inflate(R.layout.header_my_points, null);
        introText = (TextView) headView.findViewById(R.id.tv_intro);
        totalPointsText = (TextView) headView.findViewById(R.id.tv_total_points);
        todayPointsText = (TextView) headView.findViewById(R.id.tv_today_points);
        pointsProgressBar = (RoundCornerProgressBar) headView.findViewById(R.id.pb_points);
        headView.findViewById(R.id.ll_store).setOnClickListener(storeClickListener);
        // Added before setAdapter and marked not selectable, so the header only reacts through its
        // own click listeners.
        taskList.addHeaderView(headView, null, false);
        taskList.setAdapter(taskAdapter);

        loadCredits();
    }

    private void loadCredits() {
        CreditsController.getInstance().loadCredits(new CreditsResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, so the figures are refreshed whenever a started
        // screen returns.
        loadCredits();
    }

}
