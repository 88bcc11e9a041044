/*
 * Result callback for the module load. It hides the loading view and stops the pull-to-refresh
 * indicators. On a list result it stores the list in the fragment, saves the module names, feeds
 * the adapter and sends the tab badge again.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;

import java.util.ArrayList;

/**
 * Receives the module groups from fetchChatList (server or cache). A null result keeps the groups
 * already shown.
 */
final class ExploreLoadCallback implements ResultCallback {
	final ExploreFragment fragment;

	ExploreLoadCallback(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onResult(Object result) {
		// A result that arrives after the fragment has left its activity is dropped before any
		// view is touched.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.loadingLayout.setVisibility(View.GONE);
		ExploreFragment.finishRefresh(fragment);
		// Any result that is not an ArrayList, not only null, leaves moduleGroups and the adapter
		// as they were, while the loading view and the refresh indicators still end above.
		if (result instanceof ArrayList) {
			fragment.moduleGroups = (ArrayList<ArrayList<ExploreModuleEntity>>) result;
			ExploreFragment.storeModuleName(fragment);
			fragment.moduleAdapter.setGroups(fragment.moduleGroups);
			fragment.moduleAdapter.notifyDataSetChanged();
			fragment.sendTabNewBroadcast();
		}
	}
}
