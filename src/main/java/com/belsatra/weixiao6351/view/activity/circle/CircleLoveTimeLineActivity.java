/*
 * Shows the list of users who liked a circle topic. onCreate reads the "tid" extra (-1 when
 * absent) and a title, shows the loading layout and asks loadSummary for the likes with
 * CircleLoveLoadCallback. loveList and adapter are package-visible so that callback and the item
 * click listener can use them.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CircleLoveAdapter;

import java.util.ArrayList;

public class CircleLoveTimeLineActivity extends BaseActivity {
    RelativeLayout loadingLayout;
    ListView listView;

    private SchoolCircleApi circleService;

    private long topicId;

    ArrayList<CircleLoveEntity> loveList = new ArrayList<CircleLoveEntity>();

    CircleLoveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_circle_love_time_line, null);
        setContentView(view);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // Hidden here and shown again just before the request starts.
        loadingLayout.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.lv_members);
        listView.setOnItemClickListener(itemClickListener);

        circleService = new SchoolCircleApi();

        Intent intent = getIntent();
        topicId = intent.getLongExtra("tid", -1);
        String title = intent.getStringExtra("title");

        // An empty or missing title falls back to the string resource.
        updateSubTitleBar(StringUtils.isEmpty(title) ? getString(R.string.like_list) : title, -1, null);

        loadingLayout.setVisibility(View.VISIBLE);
        circleService.loadSummary(topicId, new CircleLoveLoadCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared after super.onDestroy so the activity no longer holds the service.
        circleService = null;
    }

    private AdapterView.OnItemClickListener itemClickListener = new CircleLoveItemClickListener(this);
}
