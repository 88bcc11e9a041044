/*
 * Text watcher for PostView that ignores the before and after notifications. It passes each
 * onTextChanged call's text and range unchanged to PostView.replaceSmileys.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Editable;
import android.text.TextWatcher;

final class PostViewTextWatcher implements TextWatcher {

    final PostView postView;

    PostViewTextWatcher(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // count new characters starting at start have replaced before old ones.
        this.postView.replaceSmileys(s, start, before, count);
    }

}
