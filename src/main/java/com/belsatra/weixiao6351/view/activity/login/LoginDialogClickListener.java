/*
 * Dismisses the LoginActivity dialog only when the clicked button's which value equals 12345; any
 * other value leaves the dialog open and does nothing.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which == 12345) {
            dialog.dismiss();
        }

    }
}
