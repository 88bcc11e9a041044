/*
 * Keeps LoginActivity's login button in step with the password field, enabling it only while the
 * field holds at least six characters.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginPasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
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
        // Reads the field's own length rather than the callback's text, so 5 characters leave the
        // button disabled and 6 enable it.
        if(this.activity.passwordEdit.length() >= 6) {
            this.activity.loginButton.setEnabled(true);
        } else {
            this.activity.loginButton.setEnabled(false);
        }

    }
}
