/*
 * Reports the default display's size in pixels, read through the application context's
 * WindowManager; each call fills a fresh DisplayMetrics, so the values reflect the display at the
 * time of the call.
 */
package com.belsatra.weixiao6351.controller.message;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belsatra.weixiao6351.MainApplication;

public final class DisplayUtil {

    @SuppressWarnings("deprecation")
    public static int getScreenWidth() {
        Context context = MainApplication.getAppContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Physical pixels as reported for the default display, not density-independent units.
        return metrics.widthPixels;
    }


    @SuppressWarnings("deprecation")
    public static int getScreenHeight() {
        Context context = MainApplication.getAppContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

}
