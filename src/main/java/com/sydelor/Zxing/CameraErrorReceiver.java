/*
 * Shows one camera-error dialog when the local "ACTION_ERROR" broadcast arrives. The activity's
 * cameraErrorShown flag suppresses repeat dialogs for the rest of that activity instance.
 */
package com.sydelor.Zxing;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class CameraErrorReceiver extends BroadcastReceiver {
	
	final CaptureActivity activity;
	CameraErrorReceiver(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null && !activity.cameraErrorShown) {
			Dialog dialog = CustomDialogs.createCommonDialog(activity, activity.getString(R.string.tips_camera_error), "\u786e\u5b9a", null, new DismissOnClickListener(this));
			dialog.show();
			// This flag is reset only in CaptureActivity.onCreate, so later error broadcasts stay
			// silent.
			activity.cameraErrorShown = true;
		}
	}
}
