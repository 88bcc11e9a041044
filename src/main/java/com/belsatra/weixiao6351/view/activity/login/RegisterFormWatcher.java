package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs RegisterActivity.updateSubmitButton on every text change; any field it is attached to
 * refreshes the whole form check.
 */
final class RegisterFormWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterFormWatcher(RegisterActivity activity) {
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
        RegisterActivity.updateSubmitButton(this.activity);
    }
}
