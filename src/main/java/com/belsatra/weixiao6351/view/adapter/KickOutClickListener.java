/*
 * Handles a tap on a member's kick-out icon by building and showing a confirmation dialog. It
 * keeps the adapter, row holder, member and position so the dialog and result classes can reach
 * them.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class KickOutClickListener implements View.OnClickListener {
	final ClassMemberAdapter adapter;
	final ClassMemberViewHolder holder;
	final ClassMemberManagementEntity entity;
	final int position;

	KickOutClickListener(ClassMemberAdapter adapter, ClassMemberViewHolder holder, ClassMemberManagementEntity entity, int position) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is stored on the holder so KickOutDialogListener can dismiss it later through
		// this listener's holder field.
		holder.dialog = CustomDialogs.createCommonDialog(adapter.context, adapter.context.getString(R.string.kick_out_confirm),
				adapter.context.getString(R.string.ok), adapter.context.getString(R.string.cancel), new KickOutDialogListener(this));
		holder.dialog.show();
	}
}
