/*
 * Handles the answer to the add confirmation. On answer id 12345 it shows the adapter's shared
 * loading dialog, creating it on first use, and sends the role request through ClassController
 * with MasterRoleCallback handling the result.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class MasterAddDialogListener implements DialogInterface.OnClickListener {

	final MasterAddClickListener listener;
	MasterAddDialogListener(MasterAddClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface d, int answerId) {
		if (answerId == 12345) {
			final ClassMasterAdapter adapter = listener.adapter;
			final ClassMasterEntity entity = listener.entity;
			// A member at grade 9 gets role type 2 and any other grade gets 1; MasterRoleCallback
			// uses the same value to set the new grade.
			int roleType = (entity.grade == 9) ? 2 : 1;
			if (adapter.dialog == null) {
				adapter.dialog = CustomDialogs.createLoadingDialog(adapter.context);
			}
			adapter.dialog.show();

			ClassController.getInstance().loadRecordsByRange(
					roleType,
					adapter.classId,
					PreferenceStore.getInstance().getUidLong(),
					entity.uid,
					new MasterRoleCallback(adapter, roleType, entity));
		}

		// This runs for every answer, so the confirmation closes whether or not a request was
		// sent.
		listener.holder.dialog.dismiss();
	}
}
