/*
 * Handles SetAvatarActivity's backDialog: every button closes it, and every button code other than
 * 54321 also opens the main tab.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class SetAvatarDialogClickListener implements DialogInterface.OnClickListener {
    final SetAvatarActivity activity;

    SetAvatarDialogClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 54321) {
            this.activity.backDialog.dismiss();
        } else {
            this.activity.backDialog.dismiss();
            // Unlike SetAvatarCancelListener, this branch does not finish the activity itself.
            AppNavigator.openMainTab(this.activity, false);
        }
    }
}
