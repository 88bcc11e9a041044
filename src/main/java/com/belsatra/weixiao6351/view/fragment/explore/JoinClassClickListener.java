/*
 * Opens the list of classes to join only when the stored user-checked flag equals 1. Otherwise it
 * shows AppNavigator's permission message as a toast and opens nothing.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.classes.JoinClassListActivity;

final class JoinClassClickListener implements View.OnClickListener {
	final ClassFragment fragment;

	JoinClassClickListener(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onClick(View paramView) {
		// Any value other than 1 takes the toast path.
		if (PreferenceStore.getInstance().getUserChecked() == 1) {
			Intent localIntent = new Intent(this.fragment.getActivity(),
					JoinClassListActivity.class);
			this.fragment.startActivity(localIntent);
			return;
		}
		ToastUtils.showToast(AppNavigator.getPowerMessage());
	}
}
