/*
 * Handles the class member list response by hiding the loading view and showing the title bar's
 * right button. A null or ResultEntity result only produces a toast; any other result is stored as
 * the member list and bound to the list view. The adapter is created, with the class id and member
 * type, only when none exists; later responses swap its data and notify it.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.ClassMemberAdapter;

import java.util.List;

final class ManageClassMembersCallback implements ResultCallback {
	final ManageClassMembersActivity activity;

	ManageClassMembersCallback(final ManageClassMembersActivity manageClassMembersActivity) {
		this.activity = manageClassMembersActivity;
	}

	@Override
	public final void onResult(final Object result) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		// The right button is shown before the result is checked, so it becomes visible even when
		// loading failed.
		this.activity.setRightTitleBarBtnVisable(View.VISIBLE);
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			this.activity.members = (List) result;

			if (this.activity.memberAdapter == null) {
				this.activity.memberAdapter = new ClassMemberAdapter(this.activity.members, this.activity.classId, this.activity.memberType, this.activity.context);
				this.activity.memberListView.setAdapter(this.activity.memberAdapter);
			} else {
				this.activity.memberAdapter.setMembers(this.activity.members);
				this.activity.memberAdapter.notifyDataSetChanged();
			}
		}
	}
}
