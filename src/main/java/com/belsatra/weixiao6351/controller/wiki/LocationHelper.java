/*
 * Lazily creates one process-wide helper whose construction starts periodic location updates.
 * These go to LocationChangeListener, which saves them to preferences.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.belsatra.weixiao6351.MainApplication;

public final class LocationHelper {
    private LocationManagerProxy locationManager;
    private AMapLocationListener locationListener = new LocationChangeListener(this);
    private static LocationHelper instance;

    private LocationHelper() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(MainApplication.getAppContext());
            // With GPS switched off, fixes come only from the "lbs" provider.
            locationManager.setGpsEnable(false);
        }
        // Asks for updates at most every 3,600,000 ms (one hour), with 15 as the minimum-distance
        // argument; the request is made once, when the singleton is built.
        locationManager.requestLocationData("lbs", 60 * 60 * 1000, 15, locationListener);
    }

    /**
     * synchronized so two threads cannot both see null and register two listeners.
     */
    public synchronized static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }
}
