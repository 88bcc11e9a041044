/*
 * Applies the result of a profile load to UserProfileActivity. It always hides the loading view
 * first. A reply is stored and then bound, together with its parenthood details. A null reply
 * toasts the error and hides the button layout and the parenthood text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;

final class ProfileLoadCallback implements ResultCallback {
	final UserProfileActivity activity;

	ProfileLoadCallback(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object o) {
		this.activity.hideLoading();
		if (o == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			// 8 is View.GONE, so the hidden views also give up their layout space.
			this.activity.buttonLayout.setVisibility(8);
			this.activity.parenthoodText.setVisibility(8);
		} else {
			// The profile is stored before binding so that other listeners, such as
			// MessageUserClickListener, read the same entity.
			this.activity.profileEntity = (UserProfileEntity) o;
			this.activity.bindProfile(this.activity.profileEntity);
			UserProfileActivity.bindParenthood(this.activity, this.activity.profileEntity);
		}

	}
}
