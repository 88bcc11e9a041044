/*
 * Handles the class list response for the join-class list screen by hiding the loading view,
 * setting the title bar's right button, and then showing an error toast, showing an empty-state
 * tip, or binding the list to the list view. A null result means a network or server failure, and
 * a ResultEntity carries a server message. Any other result is taken as the class list and stored
 * on the activity. The refresh flag decides whether the adapter is rebuilt or updated in place.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.JoinClassAdapter;

import java.util.List;

final class ClassListCallback implements ResultCallback {
	final JoinClassListActivity activity;
	final int classType;
	final boolean refresh;

	ClassListCallback(final JoinClassListActivity joinClassListActivity, final int type, final boolean refreshType) {
		this.activity = joinClassListActivity;
		this.classType = type;
		this.refresh = refreshType;
	}

	@Override
	public final void onResult(final Object result) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		// The right button is shown only for class type 0 on a non-bureau account, and the later
		// bureau check hides it again in every case.
		if (this.classType == 0) {
			if (!AccountController.getInstance().isBureau()) {
				this.activity.setRightTitleBarBtnVisable(View.VISIBLE);
			}
		} else {
			this.activity.setRightTitleBarBtnVisable(View.GONE);
		}
		if (AccountController.getInstance().isBureau()) {
			this.activity.setRightTitleBarBtnVisable(View.GONE);
		}
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			this.activity.classes = (List) result;
			// Empty lists get a different tip for type 0 than for any other type, and both cases
			// return before the adapter is touched.
			if (this.activity.classes.size() == 0 && this.classType == 0) {
				this.activity.showTipsView(false, true, "无相关班级");
				return;
			}
			if (this.activity.classes.size() == 0) {
				this.activity.showTipsView(false, true, "无毕业班级");
				return;
			}
			// On refresh a new adapter is always created and set, replacing any existing one;
			// otherwise an existing adapter just gets the new list and is notified.
			if (this.refresh) {
				this.activity.classListAdapter = new JoinClassAdapter(this.activity.classes, this.activity.context);
				this.activity.classListView.setAdapter(this.activity.classListAdapter);
				return;
			}
			if (this.activity.classListAdapter == null) {
				this.activity.classListAdapter = new JoinClassAdapter(this.activity.classes, this.activity.context);
				this.activity.classListView.setAdapter(this.activity.classListAdapter);
			} else {
				this.activity.classListAdapter.setJoinClasses(this.activity.classes);
				this.activity.classListAdapter.notifyDataSetChanged();
			}
		}
	}
}
