/*
 * Converts sizes in dp into pixels for the current screen.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Pixels for a size in dp on this screen.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds the result: 3 dp at density 1.5 is 4.5, which gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
