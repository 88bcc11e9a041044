package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs RegisterActivity.updateSubmitButton on every text change so the form state follows the
 * current field contents.
 */
final class RegisterInputWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterInputWatcher(RegisterActivity activity) {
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
