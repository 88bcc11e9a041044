/*
 * Stand-in for AMap's old location SDK (com.amap.api.location), whose LocationManagerProxy API
 * no served version has. A location fix with its AMap error state.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    /**
     * Always error code 0 here; AMap's SDK reports failed fixes.
     */
    private final AMapLocException exception = new AMapLocException();

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
