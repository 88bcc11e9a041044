/*
 * Lists the user's linked schools. The screen has a header row that opens search, a title-bar
 * button that adds a school, and a receiver that reloads the list on every local "FavoriteChanged"
 * broadcast. loadSchools is the fetch path, used by onCreate and by the receiver, and
 * SchoolContactListCallback replaces the adapter with each reply. The receiver is registered on
 * the application context's LocalBroadcastManager in onCreate and unregistered in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.WikiSchoolAdapter;

import java.util.ArrayList;

public class SchoolContactListActivity extends BaseActivity {
    ListView listView;
    WikiSchoolAdapter adapter;
    RelativeLayout loadingLayout;
    /**
     * Filled by SchoolContactListCallback and read by SchoolItemClickListener to map taps to
     * schools.
     */
    ArrayList<OtherSchoolEntity> schoolList;
    TextView emptyTipsView;

    private View headerView;

    private NewsActionController controller;

    private View.OnClickListener headerClickListener = new SearchEntryClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener(this);
    private FavoriteChangedReceiver favoriteReceiver;

    /**
     * Each call sends a fresh request; the reply builds a new adapter, so a reload replaces the
     * whole list instead of merging.
     */
    void loadSchools() {
        controller.loadTopics(new SchoolContactListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps this instance to a single registration of its receiver.
        if (favoriteReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("FavoriteChanged");
            favoriteReceiver = new FavoriteChangedReceiver(this);
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainApplication.getAppContext());
            lbm.registerReceiver(favoriteReceiver, filter);
        }

        setContentView(R.layout.activity_school_contact);
        controller = new NewsActionController();
        listView = (ListView) findViewById(R.id.list_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyTipsView = (TextView) findViewById(R.id.tv_tips_text);
        // The empty tip stays hidden until a reply shows the list is empty.
        emptyTipsView.setVisibility(View.GONE);
        listView.setOnItemClickListener(itemClickListener);

        // The "title" extra names the screen; the right-hand button leads to adding a school.
        this.updateSubTitleBar(getIntent().getStringExtra("title"), R.drawable.icon_add_right, new AddSchoolClickListener(this));

        headerView = LayoutInflater.from(this).inflate(R.layout.header_school_contact_list, null);
        headerView.setOnClickListener(headerClickListener);
        // The header takes position 0 of the list, so item positions are shifted by one, which is
        // why SchoolItemClickListener works from the row id.
        listView.addHeaderView(headerView);
        loadSchools();

        // Usage event reported each time the screen is created.
        UsageReporter.getInstance().report(14001);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before controller is cleared, so a later broadcast no
        // longer reaches loadSchools.
        if (favoriteReceiver != null) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainApplication.getAppContext());
            lbm.unregisterReceiver(favoriteReceiver);
        }

        controller = null;
        super.onDestroy();
    }
}
