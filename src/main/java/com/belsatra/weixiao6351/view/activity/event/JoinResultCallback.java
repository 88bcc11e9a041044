/*
 * Handles the reply to a join or quit request sent from DetailTabClickListener. It always
 * dismisses the loading dialog. Only a result whose isResult is true flips the activity's joined
 * flag, updates the join button and sends a usage report, while any non-null result has its
 * message shown as a toast.
 */
package com.belsatra.weixiao6351.view.activity.event;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class JoinResultCallback implements ResultCallback {

	final EventDetailActivity activity;

	JoinResultCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingDialog.dismiss();
		if (result != null) {
			ResultEntity resultEntity = (ResultEntity) result;
			if (resultEntity.isResult()) {
				// Flipping joined here decides which request the next button tap sends.
				activity.joined = !activity.joined;
				if (!activity.joined) {
					// After quitting, the button shows the join label followed by membernum from
					// the eventEntity loaded earlier, so the number shown is that loaded value.
					activity.joinButton.setText(activity.getString(R.string.join) + " " + activity.eventEntity.membernum);
					UsageReporter.getInstance();
					UsageReporter.report(4010);
				} else {
					activity.joinButton.setText(R.string.quit);
					UsageReporter.getInstance();
					UsageReporter.report(4009);

				}
			}
			// Shown whether or not the server accepted the request, so a refusal still reaches the
			// user.
			ToastUtils.showToast(resultEntity.getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
