/*
 * Handles the reply to a radio-history list request for SchoolRadioHistoryActivity. It first ends
 * the list's loading state and hides the loading overlay. On a SchoolRadioHistoryEntity it either
 * replaces or appends the page of radios, depending on the activity's loadingMore flag, and
 * refreshes or creates the adapter. Pull-to-load-more stays enabled only while the server's total
 * count exceeds the radios held.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioHistoryEntity;
import com.belsatra.weixiao6351.view.adapter.SchoolRadioHistoryAdapter;

import java.util.ArrayList;

final class SchoolRadioHistoryCallback implements ResultCallback {
	final SchoolRadioHistoryActivity activity;

	SchoolRadioHistoryCallback(SchoolRadioHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		// Ending the list's loading state before looking at the reply means the list stops its
		// indicator even when the reply is an error.
		SchoolRadioHistoryActivity.finishListLoading(this.activity);
		this.activity.loadingLayout.setVisibility(View.GONE);
		if (obj != null) {
			if ((obj instanceof SchoolRadioHistoryEntity)) {
				try {
					SchoolRadioHistoryEntity e = (SchoolRadioHistoryEntity) obj;
					ArrayList<SchoolRadioEntity> radios = e.list;
					// A loadingMore of 0 means a first or refreshed page, so the list is replaced;
					// any other value appends this page to the radios already shown.
					if (this.activity.loadingMore == 0) {
						this.activity.radios = radios;
					} else {
						this.activity.radios.addAll(radios);
					}
					// For example, a count of 25 with 20 radios held keeps pull-to-load on, while
					// a count of 20 turns it off.
					if ((this.activity.radios != null) && (e.count > this.activity.radios.size())) {
						this.activity.historyList.setPullLoadEnable(true);
					} else {
						this.activity.historyList.setPullLoadEnable(false);
					}
					// The adapter is built on the first successful reply and reused afterwards, so
					// the list keeps its adapter across pages.
					if (this.activity.adapter == null) {
						this.activity.adapter = new SchoolRadioHistoryAdapter(this.activity.radios, this.activity);
						this.activity.historyList.setAdapter(this.activity.adapter);
					} else {
						this.activity.adapter.setRadios(this.activity.radios);
						this.activity.adapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A non-null reply that is not a history entity is read as a ResultEntity so its
				// server message can be shown.
				ToastUtils.showToast(((ResultEntity) obj).getMessage());
			}
		} else {
			// A null reply stands for a network or server failure.
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
