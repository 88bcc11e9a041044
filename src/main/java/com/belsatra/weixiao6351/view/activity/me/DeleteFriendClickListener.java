/*
 * Asks for confirmation before a friend is removed. The dialog cannot be cancelled, and
 * DeleteFriendConfirmListener decides from the button pressed whether
 * UserProfileActivity.deleteFriend runs.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class DeleteFriendClickListener implements View.OnClickListener{
	final UserProfileActivity activity;
	DeleteFriendClickListener(UserProfileActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		String text = activity.getString(R.string.delete_friend_confirm);
		String ok = activity.getString(R.string.ok);
		String cancel = activity.getString(R.string.cancel);
		DeleteFriendConfirmListener listener = new DeleteFriendConfirmListener(this);
		Dialog dialog = CustomDialogs.createCommonDialogWithTitle(activity, null, text, ok, cancel, listener);
		// With cancelable off, the back key cannot close the dialog, so it ends only through a
		// button.
		dialog.setCancelable(false);
		dialog.show();
	}
}
