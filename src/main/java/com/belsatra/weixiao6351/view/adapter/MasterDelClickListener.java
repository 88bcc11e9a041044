/*
 * Counterpart of MasterAddClickListener for the remove button. It picks the prompt by the member's
 * grade in the same way, keeps the dialog in the row holder and hands itself to
 * MasterDelDialogListener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class MasterDelClickListener implements View.OnClickListener {

	final ClassMasterEntity entity;
	final MasterViewHolder holder;
	final ClassMasterAdapter adapter;
	
	MasterDelClickListener(ClassMasterAdapter adapter, ClassMasterEntity entity, MasterViewHolder holder) {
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
				new MasterDelDialogListener(this));
		holder.dialog.show();
	}

}
