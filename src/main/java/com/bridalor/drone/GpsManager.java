/*
 * Keeps the phone's latest GPS fix in the public location field. openLocation seeds the field with
 * the last known GPS position and subscribes this object for updates; onLocationChanged then
 * overwrites the field with each new fix. location can stay null until a fix exists.
 */
package com.bridalor.drone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The phone's own position, kept up to date once openLocation has run with the location
 * permission granted.
 */
public class GpsManager implements LocationListener {
    private final Context context;
    public Location location;

    public GpsManager(Context context) {
        this.context = context;
    }

    public void openLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the location service or the fine-location permission, nothing is requested
            // and location keeps its earlier value.
            return;
        }
        location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Asks for updates at most about every 1000 ms, with no minimum distance. They are
        // delivered on the main looper, so location is written on the main thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
