/*
 * Answers the remove confirmation. On answer id 12345 it reuses or lazily creates the adapter's
 * loading dialog, shows it and sends the role request with MasterRoleCallback handling the result.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class MasterDelDialogListener implements DialogInterface.OnClickListener {

	final MasterDelClickListener listener;
	MasterDelDialogListener(MasterDelClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface d, int answerId) {
		if (answerId == 12345) {
			final ClassMasterAdapter adapter = listener.adapter;
			final ClassMasterEntity entity = listener.entity;
			// The role type comes from the member's grade, not from which button was tapped: grade
			// 9 gives 2 and anything else gives 1.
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

		// Closes the confirmation for any answer, including cancel.
		listener.holder.dialog.dismiss();
	}
}
