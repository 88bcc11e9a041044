/*
 * Shows the followed-people tab of the knowledge pager as a pull-to-refresh XListView backed by a
 * WikiWatchfulAdapter that is given this fragment. Between onCreate and onDestroy, a
 * WatchfulPeopleReceiver listens for the local action "action_update_subuid_ple" and forwards it
 * to onSubscriptionUpdated. onRefresh reacts only when the network is unavailable, stopping the
 * refresh and toggling the empty tip. onBookClick opens WikiShopTeacherActivity for a chosen
 * person's uid. getInstance hands out one shared instance, which KnowledgePagerAdapter returns for
 * page 2.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiPeopleEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiShopTeacherActivity;
import com.belsatra.weixiao6351.view.adapter.WikiWatchfulAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 关注的人列表
 */

public final class WatchfulPeopleFragment extends BaseFragment implements PullToRefreshListener
{
    private static WatchfulPeopleFragment instance;
    /**
     * Lazily creates the single instance and returns it on every later call.
     */
    public static WatchfulPeopleFragment getInstance(){
        if(instance == null){
            instance = new WatchfulPeopleFragment();
        }
        return instance;
    }

    private WikiController wikiManager;

    private View rootView9;
    private XListView listView;
    private WikiWatchfulAdapter adapter;
    private RelativeLayout loadingLayout;
    private List<WikiPeopleEntity> people = new ArrayList<WikiPeopleEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wikiManager = WikiController.getInstance();

        IntentFilter filter = new IntentFilter("action_update_subuid_ple");
        // Registration uses the activity present in onCreate, and onDestroy removes the same
        // receiver object.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        UsageReporter.getInstance();
        // Sends usage event code 6004 on each onCreate.
        UsageReporter.report(6004);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView9 = inflater.inflate(R.layout.fragment_wiki_watchful_pepole, container, false);

        listView = (XListView) rootView9.findViewById(R.id.lv_wiki_watchful);
        // Pull-down refresh is on and pull-up loading is off, with this fragment as the list
        // listener.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        loadingLayout = (RelativeLayout)rootView9.findViewById(R.id.rl_loading);
        // The adapter is built with this fragment as its second argument.
        adapter = new WikiWatchfulAdapter(getActivity(), this);
        listView.setAdapter(adapter);

        // The loading overlay is made visible each time the view is rebuilt.
        if (loadingLayout.getVisibility() != View.VISIBLE){
            loadingLayout.setVisibility(View.VISIBLE);
        }

        return rootView9;
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Built at construction time, so it exists before onCreate registers it.
     */
    private BroadcastReceiver receiver = new WatchfulPeopleReceiver(this);

    @Override
    public void onRefresh() {
        // Offline path: stop the spinner and record the attempt time in month-day hour:minute
        // form. Then show the followed-people tip if the list has no rows, or hide it otherwise.
        if (NetworkUtils.isNetworkAvailable(getActivity()) == false) {
            ToastUtils.showToast(R.string.network_error_please_try_again);
            listView.stopRefresh();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            Date date = new Date();
            String mBackTime = dateFormat.format(date);
            listView.setRefreshTime(mBackTime);
            if (adapter == null || adapter.getCount() == 0) {
                showTips(rootView9, getString(R.string.tips_wiki_subscribe_people));
            }else{
                hideTips(rootView9);
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    public static void release() {
    }

    /**
     * 订阅的人更新后的回调，暂无处理
     */
    static void onSubscriptionUpdated() {
    }

    /**
     * A person's book button: opens that teacher's shop to subscribe, as the teacher space does.
     */
    public static void onBookClick(WatchfulPeopleFragment fragment, long uid) {
        // The activity comes from the fragment passed in, so that fragment must be attached when
        // this is called.
        Intent intent = new Intent(fragment.getActivity(), WikiShopTeacherActivity.class);
        // The person's uid is sent under the extra key "tid".
        intent.putExtra("tid", uid);
        fragment.startActivity(intent);
    }
}
