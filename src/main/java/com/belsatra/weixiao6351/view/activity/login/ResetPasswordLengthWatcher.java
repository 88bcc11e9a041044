/*
 * Enables ResetPasswordActivity's reset button only while the confirm-password field holds 6 to 12
 * characters inclusive.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class ResetPasswordLengthWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordLengthWatcher(ResetPasswordActivity activity) {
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
        // The confirm field's length is read whichever field the watcher is attached to, so 5 or
        // 13 characters disable the button and 6 or 12 enable it.
        int length = this.activity.confirmPasswordEdit.length();
        if(length >= 6 && length <= 12) {
            this.activity.resetButton.setEnabled(true);
        } else {
            this.activity.resetButton.setEnabled(false);
        }

    }
}
