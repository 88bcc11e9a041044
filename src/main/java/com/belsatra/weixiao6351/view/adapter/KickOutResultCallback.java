/*
 * Handles the server reply to a kick-out request. On success it reports a usage event, removes the
 * member from the adapter's list, sets kickedOut and refreshes the list. Otherwise it shows an
 * error toast.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class KickOutResultCallback implements ResultCallback {
	final KickOutDialogListener dialogListener;

	KickOutResultCallback(KickOutDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onResult(Object result) {
		// A null result shows a network or server error toast. A result that is not a ResultEntity
		// falls through with no feedback.
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
		} else if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			if (entity.isResult()) {
				UsageReporter.getInstance();
				UsageReporter.report(8008);
				// The member is removed by the row position captured when the icon's listener was
				// built.
				dialogListener.clickListener.adapter.members.remove(dialogListener.clickListener.position);
				dialogListener.clickListener.adapter.setMembers(dialogListener.clickListener.adapter.members);
				dialogListener.clickListener.adapter.kickedOut = true;
				// Redraws the list so the removed row disappears.
				dialogListener.clickListener.adapter.notifyDataSetChanged();
				ToastUtils.showToast(R.string.kick_out_success);
			} else {
				// A failed result shows the server's message.
				ToastUtils.showToast(entity.getMessage());
			}
		}
	}
}
