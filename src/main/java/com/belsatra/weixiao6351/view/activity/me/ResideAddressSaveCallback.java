/*
 * Handles the server reply after a residence province and city are saved from
 * EditPersonalInfoAddressActivity. The layout passed in is hidden first. A failed result toasts
 * the message and keeps the screen open. Success stores a partial profile holding the new
 * residence through AppNavigator.saveProfile, returns RESULT_OK, toasts and finishes. A null reply
 * shows the network error text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.RoleEntity;

final class ResideAddressSaveCallback implements ResultCallback {
	final EditPersonalInfoAddressActivity activity;
	final RelativeLayout layout;
	ResideAddressSaveCallback(EditPersonalInfoAddressActivity myActivity, RelativeLayout layout) {
		this.activity = myActivity;
		this.layout = layout;
	}
	
	@Override
	public void onResult(Object result) {
		layout.setVisibility(View.GONE);
		if(result != null) {
			ResultEntity entity = (ResultEntity)result;
			if(!entity.isResult()){
				ToastUtils.showToast(entity.getMessage());
			} else {
				// The profile built here carries only the residence province and city, plus an
				// empty RoleEntity, and saveProfile receives it with false as its second argument.
				FullProfileEntity profileEntity = new FullProfileEntity();
				RoleEntity roleEntity = new RoleEntity();
				ProfileEntity tempProfileEntity = new ProfileEntity();
				tempProfileEntity.setResideprovince(activity.province);
				tempProfileEntity.setResidecity(activity.city);
				profileEntity.setProfile(tempProfileEntity);
				profileEntity.setRole(roleEntity);
				AppNavigator.saveProfile(profileEntity, false);
				// setResult must come before finish for the caller to receive RESULT_OK.
				activity.setResult(Activity.RESULT_OK);
				ToastUtils.showToast(entity.getMessage());
				activity.finish();
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
