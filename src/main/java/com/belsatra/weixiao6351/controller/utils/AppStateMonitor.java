/*
 * A single instance that init registers with the Application. After that the system calls the
 * lifecycle methods on the main thread, and worker threads read the current screen through a
 * volatile field. Only resume and pause affect the state.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's screens: which activity is in front, if any.
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    private static final AppStateMonitor instance = new AppStateMonitor();

    /**
     * The field is volatile, so threads other than the main thread see the latest class name
     * without locking.
     */
    private volatile String resumedActivity;

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Class name of the activity in front, or null when the app is in the background.
     */
    public String getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only if the paused screen is the one recorded, so a late pause of
        // another screen cannot wipe out the screen now in front.
        if (activity.getClass().getName().equals(resumedActivity)) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
