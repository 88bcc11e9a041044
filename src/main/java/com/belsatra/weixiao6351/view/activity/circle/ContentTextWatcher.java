/*
 * Watches the status input and passes each text change, with its start, removed count and added
 * count, to replaceFaceText. Only onTextChanged does any work; the before and after hooks are
 * empty.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentTextWatcher implements TextWatcher {

    private final CircleUpdateStatusActivity activity;

    ContentTextWatcher(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CircleUpdateStatusActivity.replaceFaceText(activity, s, start, before, count);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
