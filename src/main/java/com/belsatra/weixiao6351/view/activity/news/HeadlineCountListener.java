/*
 * Parses a String result as an integer on the headline detail screen and ignores results of any
 * other type.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class HeadlineCountListener implements ResultCallback {
    final HeadlineDetailActivity activity;

    HeadlineCountListener(HeadlineDetailActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onResult(Object result) {
        if (result instanceof String) {
            // Integer.valueOf throws NumberFormatException if the string is not a decimal integer.
            int count = Integer.valueOf((String) result);
        }
    }
}
