/*
 * Enables RegisterActivity's verify-code button only while the whole phone field passes
 * RegisterActivity.isValidPhone, and disables it otherwise.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The full field text is checked on every change rather than just the changed span, so any
        // edit that makes the number fail the check disables the button again.
        if(RegisterActivity.isValidPhone(this.activity.phoneEdit.getText().toString())) {
            this.activity.verifyCodeButton.setEnabled(true);
            return;
        }

        this.activity.verifyCodeButton.setEnabled(false);
    }
}
