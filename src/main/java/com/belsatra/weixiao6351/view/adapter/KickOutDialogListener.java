/*
 * Responds to the kick-out confirmation dialog. Both branches dismiss it, and any button other
 * than 54321 also sends the kick-out request.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class KickOutDialogListener implements DialogInterface.OnClickListener {

	final KickOutClickListener clickListener;

	KickOutDialogListener(KickOutClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 54321 only closes the dialog; any other button confirms the kick-out
		if (which == 54321) {
			clickListener.holder.dialog.dismiss();
		} else {
			clickListener.holder.dialog.dismiss();
			// Sends the adapter's classId, the logged-in user's uid and the target member's uid.
			// The reply goes to KickOutResultCallback.
			ClassController.getInstance().loadSchedule(clickListener.adapter.classId, PreferenceStore.getInstance().getUidLong(),
					clickListener.entity.uid, new KickOutResultCallback(this));
		}
	}
}
