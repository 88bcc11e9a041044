/*
 * Click handler that bindBody sets on a message's failure icon; its onClick is empty, so a tap has
 * no effect.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

final class FeedbackEmptyClickListener implements View.OnClickListener {
    final FeedbackAdapter adapter;

    FeedbackEmptyClickListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
    }
}
