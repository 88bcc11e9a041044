/*
 * Reacts to each edit of SendView's input text: the changed range goes to convertSmileys first,
 * and only then is the text input shown and the buttons refreshed.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher2 implements TextWatcher {
    final SendView sendView;

    InputTextWatcher2(SendView view) {
        this.sendView = view;
    }

    /**
     * Only onTextChanged does work; the before and after hooks are empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SendView.convertSmileys(this.sendView, s, start, before, count);
        this.sendView.showTextInput();
        this.sendView.updateButtons();
    }
}
