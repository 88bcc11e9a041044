/*
 * Handles the choice made in the contact dialog for a mobile-number field: item 0 opens the dialer
 * with the number, and item 1 copies it to the clipboard and shows a toast.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ContactDialogListener implements DialogInterface.OnClickListener {

	final UserProfileAdapter adapter;
	final UserProfileFieldEntity entity;
	
	ContactDialogListener(UserProfileAdapter adapter, UserProfileFieldEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index into the dialog's items, so this order must match
        // UserProfileClickListener4's array; any other value does nothing.
        if (which == 0) {
            // ACTION_DIAL with a tel: URI fills in the number in the dialer without placing the
            // call.
            Uri uri = Uri.parse("tel:" + entity.value);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            // NEW_TASK lets the adapter's context start the dialer even when it is not an
            // Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(it);
        } else if (which == 1) {
            ToastUtils.showToast("已复制");
            BaseActivity.setClipboard(entity.value);
        }
    }
	
}
