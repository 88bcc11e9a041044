/*
 * Switches RegisterActivity's password field to input type 144 when the toggle is checked and to
 * 129 when it is not, then puts the cursor after the last character so typing continues at the
 * end.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.widget.CompoundButton;

final class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    RegisterPasswordVisibilityListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.activity.passwordEdit.setInputType(144);
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.length());
        } else {
            this.activity.passwordEdit.setInputType(129);
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.length());
        }

    }
}
