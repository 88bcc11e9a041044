/*
 * Stand-in for AMap's old location SDK (com.amap.api.location), whose LocationManagerProxy API
 * no served version has. Only the members the app calls.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
