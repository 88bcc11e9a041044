/*
 * Opens a dialog with call and copy choices for one mobile-number field; ContactDialogListener
 * receives the picked index.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;

final class UserProfileClickListener4 implements View.OnClickListener {
	
	final UserProfileAdapter adapter;
	final UserProfileFieldEntity entity;
	
	UserProfileClickListener4(UserProfileAdapter adapter, UserProfileFieldEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // Index 0 is the call item and index 1 the copy item, matching the checks in
        // ContactDialogListener.
        String[] items = { "呼叫", "复制" };
        builder.setItems(items, new ContactDialogListener(adapter, entity));
        AlertDialog dialog = builder.create();
        // Touching outside closes the dialog without a choice.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
	
}
