/*
 * A click shows the clear-messages dialog only when the list has messages; otherwise it does
 * nothing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class PublishClickListener implements View.OnClickListener {

    final CircleMessageListActivity activity;
    PublishClickListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.hasMessages()) {
            activity.clearDialog.show();
        }
    }
}
