/*
 * Receives AMap location fixes and stores the latest successful longitude and latitude as strings
 * in PreferenceStore. The four plain Android LocationListener callbacks are left empty, so only
 * AMap fixes have any effect.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class LocationChangeListener implements AMapLocationListener {

    final LocationHelper locationHelper;

    LocationChangeListener(LocationHelper locationhelper) {
        locationHelper = locationhelper;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String s) {
    }

    @Override
    public final void onProviderEnabled(String s) {
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as a valid fix; a failed fix leaves the previously stored
        // coordinates in place.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            // Concatenating with an empty string turns the double into text; for example, 116.397
            // is stored as "116.397".
            PreferenceStore.getInstance().setLongitude(aMapLocation.getLongitude() + "");
            PreferenceStore.getInstance().setLatitude(aMapLocation.getLatitude() + "");
        }
    }
}
