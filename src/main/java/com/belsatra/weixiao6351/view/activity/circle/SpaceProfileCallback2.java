/*
 * Receives a loaded space profile and applies it by resultCode. Code -2 stores it and loads the
 * first page, and -1 pushes it to whichever adapters exist. Any other code dismisses the dialog
 * and asks each existing adapter to refresh for that code.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;

final class SpaceProfileCallback2 implements ResultCallback {
	
	CircleActivity activity;
	int resultCode;
	Dialog dialog;
	
	SpaceProfileCallback2(CircleActivity activity, int resultCode, Dialog dialog){
		this.activity = activity;
		this.resultCode = resultCode;
		this.dialog = dialog;
	}
	
	@Override
	public void onResult(Object result) {
		
		if (result instanceof SpaceProfileEntity) {
			
			activity.profile = (SpaceProfileEntity) result;
			
			if (resultCode == -2) {
				activity.loadEntities(0);
			} else if (resultCode == -1) {
				if (activity.allAdapter != null) {
					activity.allAdapter.setSpaceProfile(activity.profile);
				}
				if (activity.mineAdapter != null) {
					activity.mineAdapter.setSpaceProfile(activity.profile);
				}
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (activity.allAdapter != null) {
					activity.allAdapter.refreshProfile(resultCode, dialog);
				}
				if (activity.mineAdapter != null) {
					activity.mineAdapter.refreshProfile(resultCode, dialog);
				}
			}
		} else {
			// On failure the dialog is dismissed, but only the -2 case shows the error tips view,
			// because that case would otherwise leave the list with no first load.
			if (dialog != null) {
				dialog.dismiss();
			}
			if (resultCode == -2) {
				activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
			}
		}
	}
}
