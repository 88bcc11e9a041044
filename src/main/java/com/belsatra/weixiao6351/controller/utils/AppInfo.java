/*
 * Static helpers that read the package, telephony, settings and installed-app data through the
 * application context. They also report foreground state from AppStateMonitor, which must already
 * be registered.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Facts about this app and the device it runs on.
 */
public final class AppInfo {

    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        Context context = MainApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this should not happen. It is rethrown
            // unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    /**
     * The "app" value the server is sent with each call.
     */
    public static String getAppName() {
        return MainApplication.getAppContext().getString(R.string.app_name);
    }

    /**
     * The phone's IMEI; "" when the system withholds it.
     */
    public static String getDeviceId() {
        // getDeviceId needs the READ_PHONE_STATE permission; without it, the SecurityException
        // below yields "".
        TelephonyManager tm = (TelephonyManager) MainApplication.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // tm is null on a device without a telephony service, and the result is "" in that
            // case too.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(MainApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * MD5 of the package names of the installed user apps, sorted and joined with ",".
     */
    public static String getAppListDigest() {
        PackageManager pm = MainApplication.getAppContext().getPackageManager();
        List<String> names = new ArrayList<String>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Only apps without FLAG_SYSTEM are counted. Updated system apps keep that flag, so
            // they are left out as well.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        // Sorting makes the same set of apps give the same digest whatever order the system lists
        // them in: b, a becomes "a,b".
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return StringUtils.digest(sb.toString());
    }

    /**
     * True when packageName is this app and one of its screens is in front.
     */
    public static boolean isAppForeground(String packageName) {
        // The package name is checked first. Being in the foreground here means that
        // AppStateMonitor recorded a resumed screen.
        return MainApplication.getAppContext().getPackageName().equals(packageName)
                && AppStateMonitor.getInstance().getResumedActivity() != null;
    }

    /**
     * True when the screen in front is the activity of that class name.
     */
    public static boolean isTopActivity(String className) {
        // className must not be null. When no screen is resumed, equals(null) gives false.
        return className.equals(AppStateMonitor.getInstance().getResumedActivity());
    }
}
