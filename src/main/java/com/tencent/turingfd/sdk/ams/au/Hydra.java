/*
 * Listens for location updates and records the time and provider of the three most recent fixes
 * that came from a mock provider. onLocationChanged writes into a fixed ring buffer and
 * getMockLocations reads it back, oldest first, as one string. Both lock on the samples array.
 * FACTORY hands out new instances through Bullace.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;

import com.common.decrypt_string;

public class Hydra implements LocationListener {

    public static final Bullace<Hydra> FACTORY = new Bullace<Hydra>() {
        @Override
        public Hydra create() {
            return new Hydra();
        }
    };

    public static class LocationSample {
        public long timeMillis;
        public String provider;
    }

    // Ring buffer of the most recent mock locations
    public final LocationSample[] samples = new LocationSample[3];
    /**
     * Slot the next sample goes into; once the buffer is full, it is also the oldest entry.
     */
    public volatile int nextIndex = 0;

    @Override
    public void onLocationChanged(Location location) {

        // Location.isFromMockProvider exists only from API 18, so older devices record nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }

        if (location == null) {
            return;
        }

        if (!location.isFromMockProvider()) {
            return;
        }

        synchronized (samples) {
            // Sample objects are reused, so a full buffer allocates nothing more.
            LocationSample sample = samples[nextIndex];
            if (sample == null) {
                sample = new LocationSample();
                samples[nextIndex] = sample;
            }

            // The index cycles 0, 1, 2, 0 and so on, overwriting the oldest entry.
            nextIndex = (nextIndex + 1) % samples.length;

            sample.timeMillis = System.currentTimeMillis();
            sample.provider = location.getProvider();
        }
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

    public String getMockLocations() {

        StringBuilder sb = new StringBuilder();
        synchronized (samples) {
            // The walk starts at nextIndex. When that slot is still empty, the buffer has not
            // wrapped yet, so it restarts at 0. With two samples, nextIndex is 2 and slot 2 is
            // null, so slots 0 and 1 are printed and the walk stops on reaching 2. With three
            // samples and nextIndex 1, the order is 1, 2, 0.
            int nextNextIndex = nextIndex;
            while (true) {
                LocationSample s = samples[nextNextIndex];
                if (s == null) {
                    // An empty slot at index 0 means nothing was recorded, and the method returns
                    // null.
                    if (nextNextIndex == 0) {
                        break;
                    }
                    nextNextIndex = 0;
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(decrypt_string.decrypt(
                            new int[]{5721, 117}));
                }
                sb.append(s.timeMillis)
                        .append(decrypt_string.decrypt(
                                new int[]{33812, 46}))
                        .append(s.provider);
                nextNextIndex = (nextNextIndex + 1) % samples.length;
                if (nextNextIndex == nextIndex) {
                    break;
                }
            }
        }
        // Null rather than an empty string when no mock fix was recorded.
        return sb.length() > 0 ? sb.toString() : null;
    }
}
