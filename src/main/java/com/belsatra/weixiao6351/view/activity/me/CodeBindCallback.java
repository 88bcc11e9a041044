/*
 * Handles the lookup reply for a code in CodeBindActivity and tells the cases apart by type. A
 * UserProfileEntity opens UserProfileActivity with the profile and the code. A ResultEntity shows
 * its message in a dialog. Anything else, null included, shows the network error dialog.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;

final class CodeBindCallback implements ResultCallback {
	final CodeBindActivity activity;
	final String qrCode;
	CodeBindCallback(CodeBindActivity myThis, String qrCode) {
		this.activity = myThis;
		this.qrCode = qrCode;
	}
	
	@Override
	public void onResult(Object result) {
		// The loading dialog is closed before any branch runs, so it goes away on every path.
		activity.loadingDialog.dismiss();
		if(result instanceof UserProfileEntity) {
			//进入个人名片界面
			activity.userProfile = (UserProfileEntity)result;
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("entity", activity.userProfile);
			intent.putExtra("QRCode", qrCode);
			// Request code 0 means the profile screen's result comes back to CodeBindActivity's
			// onActivityResult.
			activity.startActivityForResult(intent, 0);
		} else if(result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity)result;
            CodeBindActivity.showResultDialog(activity, entity.getMessage());
		} else {
            CodeBindActivity.showResultDialog(activity, activity.getString(R.string.network_or_server_error));
		}
	}
}
