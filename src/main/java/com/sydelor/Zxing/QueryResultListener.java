/*
 * Handles the answer to a type-0 bind lookup. A UserProfileEntity opens the profile screen for a
 * result, passing the entity and the scanned code. Any other result shows a message dialog whose
 * button restarts scanning. A ResultEntity supplies its own message; anything else, null included,
 * shows the generic network error text.
 */
package com.sydelor.Zxing;

import android.app.Dialog;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class QueryResultListener implements ResultCallback {
	final CaptureActivity activity;
	final String qrCode;
	
	QueryResultListener(CaptureActivity activity, String qrCode) {
		this.activity = activity;
		this.qrCode = qrCode;
	}
	
	@Override
	public final void onResult(Object result) {
		String message;
		if (result instanceof UserProfileEntity) {
			UserProfileEntity userProfileEntity = (UserProfileEntity) result;
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("entity", userProfileEntity);
			intent.putExtra("QRCode", qrCode);
			// Request code 0; a RESULT_OK from the profile screen reaches
			// CaptureActivity.onActivityResult and finishes the scan screen.
			activity.startActivityForResult(intent, 0);
		} else {
			if (result instanceof ResultEntity) {
				ResultEntity resultEntity = (ResultEntity) result;
				message = resultEntity.getMessage();
			} else {
				message = activity.getString(R.string.network_or_server_error);
			}
			
			Dialog dialog = CustomDialogs.createCommonDialog(activity, message, "\u786e\u5b9a", null, new RestartOnClickListener(activity));
			// The dialog can't be cancelled, so the user must press the button, which restarts
			// scanning.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		
		activity.dialog.dismiss();
	}
}
