/*
 * Keeps the feedback send button enabled only while the input holds text, checking again on each
 * change; the before and after callbacks do nothing.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * @描述 意见反馈文本监听
 */
final class FeedbackTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so both disable the button.
        activity.sendButton.setEnabled(!TextUtils.isEmpty(s));
    }

}
