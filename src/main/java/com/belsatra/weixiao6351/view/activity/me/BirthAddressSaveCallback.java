/*
 * Handles the server reply after a birth province and city are saved from
 * EditPersonalInfoAddressActivity. The layout passed in is hidden first. On failure the message is
 * toasted and the screen stays open. On success it reports usage, stores a partial profile holding
 * the new birth place through AppNavigator.saveProfile, returns RESULT_OK and finishes. A null
 * reply shows the network error text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.RoleEntity;

final class BirthAddressSaveCallback implements ResultCallback {
	final EditPersonalInfoAddressActivity activity;
	final RelativeLayout layout;
	BirthAddressSaveCallback(EditPersonalInfoAddressActivity myActivity, RelativeLayout layout) {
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
				UsageReporter.getInstance();
				UsageReporter.report(11003);
				// The profile built here carries only the birth province and city, plus an empty
				// RoleEntity, and saveProfile receives it with false as its second argument.
				FullProfileEntity profileEntity = new FullProfileEntity();
				RoleEntity roleEntity = new RoleEntity();
				ProfileEntity tempProfileEntity = new ProfileEntity();
				tempProfileEntity.setBirthprovince(activity.province);
				tempProfileEntity.setBirthcity(activity.city);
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
