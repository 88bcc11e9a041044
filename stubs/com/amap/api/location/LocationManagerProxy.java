/*
 * Stand-in for AMap's old location SDK (com.amap.api.location), whose LocationManagerProxy API
 * no served version has. It sits on the system LocationManager: "lbs" is the network provider,
 * and each fix the system (or a run or test, through it) gives is handed on as an AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class LocationManagerProxy {

    public static final String NETWORK_PROVIDER = "lbs";

    private static LocationManagerProxy instance;

    private final LocationManager locationManager;
    private boolean gpsEnable = true;

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy(context);
        }
        return instance;
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        // "lbs" is mapped to the system network provider here, whereas AMap's SDK locates through
        // its own network service.
        String systemProvider = NETWORK_PROVIDER.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
        if (LocationManager.GPS_PROVIDER.equals(systemProvider) && !gpsEnable) {
            return;
        }
        try {
            requestUpdates(systemProvider, minTime, minDistance, listener);
        } catch (SecurityException e) {
            // Like AMap's service, a missing location permission gives no fixes rather than a crash.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // An unknown provider gives no fixes either.
            e.printStackTrace();
        }
    }

    private void requestUpdates(String systemProvider, long minTime, float minDistance, final AMapLocationListener listener) {
        locationManager.requestLocationUpdates(systemProvider, minTime, minDistance, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix is wrapped with error code 0, unlike AMap's SDK, which flags failed
                // locating.
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                listener.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
                listener.onProviderEnabled(p);
            }

            @Override
            public void onProviderDisabled(String p) {
                listener.onProviderDisabled(p);
            }
        }, Looper.getMainLooper());
    }
}
