/*
 * Switches LoginActivity's password field between two input types as the toggle changes: 144 when
 * checked and 129 when not.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.widget.CompoundButton;

final class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.activity.passwordEdit.setInputType(144);
            // The cursor is then placed after the last character in both branches, so typing
            // continues at the end.
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.length());
        } else {
            this.activity.passwordEdit.setInputType(129);
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.length());
        }

    }
}
