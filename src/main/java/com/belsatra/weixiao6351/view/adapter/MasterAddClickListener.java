/*
 * Opens a confirmation dialog for changing a member's role. A member at grade 9 gets the remove
 * prompt and any other grade gets the add prompt. The dialog is stored in the row holder so
 * MasterAddDialogListener can dismiss it, and this listener passes itself so that listener can
 * reach the adapter and the member.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;

final class MasterAddClickListener implements View.OnClickListener {

	final ClassMasterEntity entity;
	final MasterViewHolder holder;
	final ClassMasterAdapter adapter;
	
	MasterAddClickListener(ClassMasterAdapter adapter, ClassMasterEntity entity, MasterViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String add_mg = entity.grade == 9 ? adapter.context.getString(R.string.del_class_master)
				: adapter.context.getString(R.string.add_class_master);
		holder.dialog = CustomDialogs.createCommonDialog(adapter.context,
				add_mg, adapter.context.getString(R.string.ok), adapter.context.getString(R.string.cancel),
				new MasterAddDialogListener(this));
		holder.dialog.show();
	}

}
