/*
 * Shows the user's favourite wiki entries in a pull-to-refresh list through one shared fragment
 * instance. onCreateView inflates the layout and makes this fragment the list's refresh listener.
 * It also attaches a WikiFavoriteAdapter built with this fragment and shows the loading layout.
 * When onRefresh finds no network, it warns, ends the refresh, stamps the time, and shows or hides
 * the empty tips based on the adapter count. requestCancelCollect is static and reports the
 * server's answer as a toast.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.adapter.WikiFavoriteAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FavoriteFragment extends BaseFragment implements PullToRefreshListener {

	/**
	 * Created on the first getInstance call and returned on every later call; the check is
	 * unsynchronized, so it assumes main-thread use.
	 */
	private static FavoriteFragment	instance;

	public static FavoriteFragment getInstance() {
		if (instance == null) {
			instance = new FavoriteFragment();
		}
		return instance;
	}

	public static void release() {
	}

	/**
	 * An item's cancel-favorite button: asks the server to drop the favourite and shows its answer.
	 */
	public static void requestCancelCollect(String tid) {
		WikiController.getInstance().getWikiByTitle(tid, new ResultCallback() {
			@Override
			public void onResult(Object result) {
				// Any answer that is not a ResultEntity, null included, is shown as a network or
				// server error.
				if (result instanceof ResultEntity) {
					ToastUtils.showToast(((ResultEntity) result).getMessage());
				} else {
					ToastUtils.showToast(R.string.network_or_server_error);
				}
			}
		});
	}

	private View					rootView8;
	private XListView				listView;

	public RelativeLayout			loadingLayout;

	private WikiFavoriteAdapter		adapter;

	private List<WikiHomeEntity>	favoriteEntities	= new ArrayList<WikiHomeEntity>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private WikiController	dataManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = WikiController.getInstance();
		// Reports usage event 6005 each time a fragment is created.
		UsageReporter.getInstance().report(6005);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView8 = inflater.inflate(R.layout.fragment_my_favorite, container, false);
		listView = (XListView) rootView8.findViewById(R.id.lv_konw_my_fav);
		// Load-more pulling is turned off and pull-down refresh is on, with this fragment as
		// listener for both.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(this);
		loadingLayout = (RelativeLayout) rootView8.findViewById(R.id.rl_loading);
		adapter = new WikiFavoriteAdapter(getActivity(), this);
		listView.setAdapter(adapter);
		// The null check covers a layout without rl_loading. The loader is shown each time the
		// view is built, and nothing in this class hides it again.
		if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
			loadingLayout.setVisibility(View.VISIBLE);
		}

		return rootView8;
	}

	@Override
	public void onRefresh() {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			return;
		}
		// Offline path: warn, end the refresh animation, then stamp the refresh time as month-day
		// hour:minute in the default locale.
		ToastUtils.showToast(R.string.network_error_please_try_again);
		listView.stopRefresh();
		String str = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
		listView.setRefreshTime(str);
		// A missing or empty adapter shows the favourite tips in rootView8; otherwise any tips are
		// hidden.
		if (adapter == null || adapter.getCount() == 0) {
			showTips(rootView8, getString(R.string.tips_wiki_favorite));
		} else {
			hideTips(rootView8);
		}
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}
