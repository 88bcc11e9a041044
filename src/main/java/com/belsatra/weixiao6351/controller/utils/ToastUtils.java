/*
 * Every toast uses the application context, so no activity is needed. show picks the thread: on
 * the main looper it shows the toast at once, and elsewhere it posts to mainHandler, which is
 * bound to the main looper when the class loads.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belsatra.weixiao6351.MainApplication;

/**
 * Toasts over the application context. A toast asked for off the main thread (a download
 * thread, say) is shown on the main thread.
 */
public final class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        // The text is read from resources on the calling thread, before any posting.
        show(MainApplication.getAppContext().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(MainApplication.getAppContext().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MainApplication.getAppContext(), text, duration).show();
        } else {
            // text and duration are final so the posted Runnable can use them later.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainApplication.getAppContext(), text, duration).show();
                }
            });
        }
    }
}
