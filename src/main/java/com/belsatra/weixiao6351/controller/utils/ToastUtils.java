package com.belsatra.weixiao6351.controller.utils;

import android.widget.Toast;

import com.belsatra.weixiao6351.MainApplication;

/**
 * Toasts over the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        Toast.makeText(MainApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MainApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(MainApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(MainApplication.getAppContext(), resId, Toast.LENGTH_LONG).show();
    }
}
