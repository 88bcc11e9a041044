/*
 * Shows two wiki lists behind two tabs, 0 for mine and 1 for other, through one shared fragment
 * instance. onCreate builds one adapter and one entity list per tab and registers
 * WikiUpdateReceiver for the like-count and subscription actions. onCreateView rebuilds the views,
 * resets the tab, counts and needsLoad, then shows the loader. Tab header clicks switch the
 * visible list and restyle the headers, and the pull callbacks act on the current tab. Hiding the
 * fragment clears the controller cache, and onDestroy unregisters the receiver.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiShopTeacherActivity;
import com.belsatra.weixiao6351.view.adapter.WikiHomeAdapter2;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WikiKnowledgeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshListener {

	private static WikiKnowledgeFragment	instance;

	public static WikiKnowledgeFragment getInstance() {
		if (instance == null) {
			instance = new WikiKnowledgeFragment();
		}
		return instance;
	}

	public static void release() {
	}

	/**
	 * An item's book button: opens the author's shop to subscribe, as the teacher space does.
	 */
	public static void requestBook(WikiKnowledgeFragment fragment, String uid) {
		Intent intent = new Intent(fragment.getActivity(), WikiShopTeacherActivity.class);
		// uid must be a decimal number string, or Long.parseLong throws NumberFormatException; the
		// value is sent as a long tid extra.
		intent.putExtra("tid", Long.parseLong(uid));
		fragment.startActivity(intent);
	}

	private View							rootView7;
	private XListView						mineListView, otherListView;
	private ImageView						mineTabIcon, otherTabIcon;
	private TextView						mineTabText, otherTabText;
	private RelativeLayout					loadingLayout;

	/**
	 * Package-visible so that WikiUpdateReceiver can update likes and subscription flags in both
	 * lists.
	 */
	WikiHomeAdapter2						mineAdapter, otherAdapter;
	private int								currentTab	= 0;								//当前标签：0 或 1

	/**
	 * Created with the fragment and registered in onCreate, so it lives from onCreate to
	 * onDestroy, not with the view.
	 */
	private BroadcastReceiver				updateReceiver	= new WikiUpdateReceiver(this);
	private List<WikiHomeEntity>			mineEntities, otherEntities;

	private WikiController					dataManager;
	/**
	 * Set on every view build and cleared on the first switch to tab 1, so that tab shows the
	 * loader once per view.
	 */
	private boolean							needsLoad;

	/**
	 * Paging offsets: a refresh with network resets both to 0, and a load-more sets the current
	 * tab's count to its list size.
	 */
	private int								mineCount, otherCount;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Adapters are built once per fragment and reattached to the new list views each time the
		// view is rebuilt.
		mineAdapter = new WikiHomeAdapter2(getActivity(), this);
		otherAdapter = new WikiHomeAdapter2(getActivity(), this);

		mineEntities = new ArrayList<WikiHomeEntity>();
		otherEntities = new ArrayList<WikiHomeEntity>();

		dataManager = WikiController.getInstance();

		IntentFilter intentFilter = new IntentFilter("action_update_zan");
		intentFilter.addAction("action_update_subuid_home");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The singleton can have its view rebuilt, so view state is reset each time: tab 0, zero
		// offsets and a pending loader for tab 1.
		needsLoad = true;

		mineCount = 0;
		otherCount = 0;
		currentTab = 0;

		rootView7 = inflater.inflate(R.layout.fragment_my_konwledge, container, false);

		mineListView = (XListView) rootView7.findViewById(R.id.lv_konw_my_konwledge);
		otherListView = (XListView) rootView7.findViewById(R.id.lv_konw_my_konwledge_other);

		mineListView.setPullLoadEnable(true);
		mineListView.setXListViewListener(this);
		otherListView.setPullLoadEnable(true);
		otherListView.setXListViewListener(this);

		// The mine list starts visible, matching currentTab 0.
		mineListView.setVisibility(View.VISIBLE);
		otherListView.setVisibility(View.GONE);

		LinearLayout mine = (LinearLayout) rootView7.findViewById(R.id.ll_know_bxzsk);
		LinearLayout other = (LinearLayout) rootView7.findViewById(R.id.ll_know_gxzsk);

		mineTabIcon = (ImageView) rootView7.findViewById(R.id.iv_wiki_bxzsk);
		otherTabIcon = (ImageView) rootView7.findViewById(R.id.iv_wiki_fxzsk);

		mineTabText = (TextView) rootView7.findViewById(R.id.tv_wiki_home_bszsk);
		otherTabText = (TextView) rootView7.findViewById(R.id.tv_wiki_home_gxzsk);

		loadingLayout = (RelativeLayout) rootView7.findViewById(R.id.rl_loading);

		mineListView.setAdapter(mineAdapter);
		otherListView.setAdapter(otherAdapter);

		mine.setOnClickListener(this);
		other.setOnClickListener(this);

		// Load-more is switched off again after the adapters are attached, so both lists end with
		// pull-up loading disabled.
		mineListView.setPullLoadEnable(false);
		otherListView.setPullLoadEnable(false);

		showLoading();
		return rootView7;
	}

	private void showLoading() {
		if (loadingLayout.getVisibility() != View.VISIBLE) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Works on the list and adapter of the current tab. The time is stamped
	 * as month-day hour:minute.
	 */
	private void refreshList() {
		XListView listView = currentTab == 0 ? mineListView : otherListView;
		WikiHomeAdapter2 adapter = currentTab == 0 ? mineAdapter : otherAdapter;
		listView.stopRefresh();
		listView.stopLoadMore();
		String str = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
		listView.setRefreshTime(str);
		// Only the current tab's adapter is checked: if tab 1 is empty, tips show even when tab 0
		// has rows.
		if (adapter == null || adapter.getCount() == 0) {
			showTips(rootView7, getString(R.string.tips_wiki));
		} else {
			hideTips(rootView7);
		}
	}

	@Override
	public void onRefresh() {
		// With network both offsets go back to 0 so the next fetch starts from the top; offline it
		// warns and ends the pull at once.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			mineCount = 0;
			otherCount = 0;
		} else {
			ToastUtils.showToast(R.string.network_error_please_try_again);
			refreshList();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			if (currentTab == 0) {
				// The next page starts at the number of entries already held, so a list of 20
				// gives an offset of 20.
				mineCount = mineEntities.size();
			} else {
				otherCount = otherEntities.size();
			}
		} else {
			// Offline load-more only ends the pull, with no toast, unlike onRefresh.
			refreshList();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_know_bxzsk:
				// Tab headers swap their pressed and normal icons and colours, and events 6001 and
				// 6002 record which tab was chosen.
				currentTab = 0;
				mineListView.setVisibility(View.VISIBLE);
				otherListView.setVisibility(View.GONE);
				mineTabIcon.setBackgroundResource(R.drawable.icon_bxzsk_p);
				otherTabIcon.setBackgroundResource(R.drawable.icon_fxzsk_d);
				mineTabText.setTextColor(getResources().getColor(R.color.wiki_titlle_press_grey));
				otherTabText.setTextColor(getResources().getColor(R.color.wiki_titlle_nor_grey));
				UsageReporter.getInstance().report(6001);
				break;

			case R.id.ll_know_gxzsk:
				currentTab = 1;
				// Only the first switch to tab 1 after a view build shows the loader.
				if (needsLoad) {
					needsLoad = false;
					showLoading();
				}
				mineListView.setVisibility(View.GONE);
				otherListView.setVisibility(View.VISIBLE);
				mineTabIcon.setBackgroundResource(R.drawable.icon_bxzsk_d);
				otherTabIcon.setBackgroundResource(R.drawable.icon_fxzsk_p);
				mineTabText.setTextColor(getResources().getColor(R.color.wiki_titlle_nor_grey));
				otherTabText.setTextColor(getResources().getColor(R.color.wiki_titlle_press_grey));
				UsageReporter.getInstance().report(6002);
				break;

			default:
				break;
		}

	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, so the adapters stop receiving updates once the
		// fragment is destroyed.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only a change to hidden clears the controller cache; becoming visible does nothing more
		// here.
		if (!isVisibleToUser) {
			if (dataManager != null) {
				dataManager.clearCache();
			}
		}
	}

}
