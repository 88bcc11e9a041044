/*
 * When which is 12345 it closes the dialog and then calls deleteFriend; for 54321 it only closes
 * the dialog. Any other which value leaves the dialog open.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

final class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
	final DeleteFriendClickListener owner;
	DeleteFriendConfirmListener(DeleteFriendClickListener myActivity){
		this.owner = myActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 12345) {
			dialog.dismiss();
			owner.activity.deleteFriend();
		} else if(which == 54321) {
			dialog.dismiss();
		}
	}
}
