/*
 * Handles PrivacySettingActivity's confirmation dialog: every button closes the dialog, and any
 * button code other than 54321 then calls quitSchool on the activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

final class PrivacySettingDialogClickListener implements DialogInterface.OnClickListener {
    final PrivacySettingActivity activity;

    PrivacySettingDialogClickListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramInt == 54321) {
            this.activity.dialog.dismiss();
            return;
        }

        this.activity.dialog.dismiss();
        PrivacySettingActivity.quitSchool(this.activity);
    }
}
