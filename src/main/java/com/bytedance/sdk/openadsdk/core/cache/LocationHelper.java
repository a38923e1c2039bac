/*
 * Supplies a device location to the SDK, keeping it in memory for 30 minutes and persisting it in
 * SettingsCache as a JSON string with latitude, longitude and time fields. getLocation and
 * resolveLocation share three volatile fields: the cached location, the time it was obtained and
 * the time of the last refresh attempt, which limits refreshes to one per minute. When the privacy
 * controller forbids location access, a configured custom location is used instead; otherwise a
 * background task reads the best last-known system location and posts a one-shot update request to
 * a handler. Callers get the current cached value at once while fresh values arrive asynchronously
 * through the setters.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.bridge.api.config.CustomLocation;
import com.bytedance.sdk.openadsdk.bridge.api.config.PrivacyController;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.settings.ConfigStore;
import com.bytedance.sdk.openadsdk.core.settings.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.common.decrypt_string;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {
    /**
     * Time in ms of the last refresh attempt; isRequestIntervalElapsed compares it with
     * MIN_REQUEST_INTERVAL_MS, and resolveLocation's task resets it to 0 to lift the throttle.
     */
    private static volatile long lastRequestTime;
    private static final long MIN_REQUEST_INTERVAL_MS = 60 * 1000L;
    /**
     * Time in ms at which the cached location was obtained; isCacheExpired measures against it, so
     * 0 means expired.
     */
    private static volatile long lastFetchTime;
    private static final long CACHE_EXPIRY_MS = 30 * 60 * 1000L;
    /**
     * May stay null when no source ever produced a location, so every getter can return null.
     */
    private static volatile CachedLocation cachedLocation;

    private static LocationManager findLocationManager(Context context) {
        String s = decrypt_string.decrypt(new int[]{
                17545, 229, 230, 234, 232, 253, 224, 230, 231});
        // A failed service lookup gives null rather than an exception; fetchSystemLocation checks
        // for null before use.
        try {
            return (LocationManager) context.getSystemService(s);
        } catch (Exception e) {
        }
        return null;
    }

    public static CachedLocation getLocation(Context context) {
        // The cache is refreshed only when it is missing or expired and the last attempt is over a
        // minute old. Example: fetched 31 minutes ago and last attempt 2 minutes ago gives true;
        // last attempt 30 seconds ago gives false and the stale or null value is returned.
        boolean shouldRefresh;
        if (cachedLocation == null || isCacheExpired()) {
            if (isRequestIntervalElapsed()) {
                shouldRefresh = true;
            } else {
                shouldRefresh = false;
            }
        } else {
            shouldRefresh = false;
        }
        if (!shouldRefresh) {
            return cachedLocation;
        }
        PrivacyController controller = AdConfigHolder.getInstance().getPrivacyController();
        // Without location permission the configured custom location is returned directly, without
        // persisting it or querying the system; null when none is configured.
        if (!controller.isCanUseLocation()) {
            CustomLocation customLocation = controller.getCustomLocation();
            if (customLocation != null) {
                lastFetchTime = System.currentTimeMillis();
                // The casts narrow double to float, keeping about seven significant digits of each
                // coordinate.
                cachedLocation = new CachedLocation((float) customLocation.getLatitude(), (float) customLocation.getLongitude(), System.currentTimeMillis());
                return cachedLocation;
            }
            return null;
        }
        // Snapshot taken before the persisted copy is read, put back at the end if cachedLocation
        // is null then.
        CachedLocation previous = cachedLocation;
        SettingsCache instance = SettingsCache.getInstance();
        long cacheMaxAge = CACHE_EXPIRY_MS;

        String cachedJson;
        // Reads the persisted JSON under the location key, passing CACHE_EXPIRY_MS as the age
        // argument; an empty result skips parsing.
        cachedJson = instance.getCachedValue(decrypt_string.decrypt(new int[]{
                        31256, 107, 124, 115, 71, 121, 124, 71, 116, 119, 123, 121, 108, 113, 119, 118}),
                cacheMaxAge);
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject obj = new JSONObject(cachedJson);
                // getString and getLong throw on a missing key and Float.valueOf throws on bad
                // text; all are caught below, leaving the in-memory value as it was.
                String lat = obj.getString(decrypt_string.decrypt(new int[]{
                        55336, 68, 73, 92, 65, 92, 93, 76, 77}));
                String lng = obj.getString(decrypt_string.decrypt(new int[]{
                        56910, 34, 33, 32, 41, 39, 58, 59, 42, 43}));
                long ts = obj.getLong(decrypt_string.decrypt(new int[]{
                        56277, 185, 183, 166, 161, 188, 184, 176}));
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    cachedLocation = new CachedLocation(Float.valueOf(lat), Float.valueOf(lng), ts);
                    // The stored timestamp, not the current time, becomes lastFetchTime, so the
                    // persisted entry's own age decides the expiry check below. Example: an entry
                    // stored 10 minutes ago is not expired, so no fetch starts.
                    lastFetchTime = ts;
                }
            } catch (Throwable e3) {
                e3.printStackTrace();
            }
        }
        if (!isCacheExpired()) {
            // With a fresh persisted copy the one-minute throttle is counted from that copy's
            // timestamp.
            lastRequestTime = lastFetchTime;
        } else {
            // Setting the fetch time before the task runs keeps isCacheExpired false for 30
            // minutes even if the fetch fails, so calls in between start no further tasks.
            lastFetchTime = System.currentTimeMillis();
            // The application context is captured instead of the caller's context, which the
            // background task could otherwise hold; the SDK context is used when none is given.
            final Context appContext = context == null ? AdSdkContext.getContext() : context.getApplicationContext();
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{
                    30991, 104, 106, 123, 67, 96, 108, 110, 123, 102, 96, 97, 47, 108
            })) {
                @Override
                public void run() {
                    // Runs on a TaskRunner thread; the lookup can wait up to one second for each
                    // of three providers.
                    CachedLocation fresh = LocationHelper.getFreshLocation(appContext);
                    if (fresh != null) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(decrypt_string.decrypt(new int[]{
                                    26502, 234, 231, 242, 239, 242, 243, 226, 227
                            }), Float.toString(fresh.latitude));
                            obj.put(decrypt_string.decrypt(new int[]{
                                    49139, 159, 156, 157, 148, 154, 135, 134, 151, 150
                            }), Float.toString(fresh.longitude));
                            obj.put(decrypt_string.decrypt(new int[]{
                                    10754, 110, 96, 113, 118, 107, 111, 103
                            }), fresh.time);
                            SettingsCache instance = SettingsCache.getInstance();
                            String keyFull = decrypt_string.decrypt(new int[]{
                                    2210, 209, 198, 201, 253, 195, 198, 253, 206, 205, 193, 195, 214, 203, 205, 204
                            });
                            // Written under the same key and field names getLocation reads, so
                            // later calls load it back through getCachedValue.
                            instance.cacheWithTimestamp(keyFull, obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only a non-null result replaces the in-memory value; a failed fetch
                        // keeps the older one.
                        LocationHelper.setCachedLocation(fresh);
                    }
                    // Recorded whether or not a location was found, restarting the one-minute
                    // throttle at completion time.
                    LocationHelper.setLastRequestTime(System.currentTimeMillis());
                }
            });
        }
        // The result can still be null here; the warning only notes that no valid location exists.
        if (cachedLocation == null) {
            cachedLocation = previous;
            Logger.warn(decrypt_string.decrypt(new int[]{
                    23752, 137, 172, 132, 167, 171, 169, 188, 161, 167, 166, 157, 188, 161, 164, 187
            }), decrypt_string.decrypt(new int[]{
                    12352, 21, 51, 37, 96, 52, 40, 37, 96, 44, 33, 51, 52, 96, 54, 33,
                    44, 41, 36, 96, 44, 47, 35, 33, 52, 41, 47, 46
            }));
        }
        return cachedLocation;
    }

    public static CachedLocation getFreshLocation(Context context) {
        // Runs synchronously on the caller's thread and can block for several seconds, so callers
        // here invoke it from background tasks.
        return fetchSystemLocation(context);
    }

    /**
     * 有定位权限时读取系统最近位置，否则使用配置提供的位置
     */
    private static CachedLocation fetchSystemLocation(Context context) {
        // Stays null when no provider returns a location with non-zero coordinates.
        CachedLocation result = null;
        boolean canUseLocation = AdConfigHolder.getInstance().getPrivacyController().isCanUseLocation();
        if (canUseLocation) {
            LocationManager lm = findLocationManager(context);
            if (lm != null) {
                try {
                    Location loc = getBestLastKnownLocation(lm);
                    if (loc != null && hasValidCoordinates(loc)) {
                        // The timestamp is the reading time, not the Location's own fix time, so
                        // an old last-known fix counts as fresh for 30 minutes.
                        result = new CachedLocation((float) loc.getLatitude(), (float) loc.getLongitude(), System.currentTimeMillis());
                    }
                    final LocationManager finalLm = lm;
                    // The one-shot request is posted whether or not a last-known location was
                    // found; requestSingleUpdate takes Looper.myLooper(), so it runs on the
                    // handler's thread to use that thread's looper.
                    HandlerHolder.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestLocationUpdates(context, finalLm);
                        }
                    });
                } catch (Throwable e) {
                    if (Logger.isDebugEnabled()) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                // Read through a task with a one-second limit; a timeout or any error ends in
                // null.
                CustomLocation customLocation = loadConfigLocation();
                if (customLocation != null) {
                    // Double to float narrowing, as in getLocation.
                    float lat = Double.valueOf(customLocation.getLatitude()).floatValue();
                    float lng = Double.valueOf(customLocation.getLongitude()).floatValue();
                    return new CachedLocation(lat, lng, System.currentTimeMillis());
                }
            } catch (Throwable e) {
            }
            return null;
        }
        return result;
    }

    /**
     * Tries three providers in a fixed order and stops at the first non-null result; each try
     * waits at most one second, so the worst case is about three seconds.
     */
    private static Location getBestLastKnownLocation(LocationManager lm) {
        Location candidate = getLastKnownLocationTimed(lm, decrypt_string.decrypt(new int[]{
                37563, 220, 203, 200
        }));
        if (candidate == null) {
            candidate = getLastKnownLocationTimed(lm, decrypt_string.decrypt(new int[]{
                    47544, 214, 221, 204, 207, 215, 202, 211
            }));
        }
        if (candidate == null) {
            candidate = getLastKnownLocationTimed(lm, decrypt_string.decrypt(new int[]{
                    25027, 179, 162, 176, 176, 170, 181, 166
            }));
        }
        return candidate;
    }

    private static boolean hasValidCoordinates(Location loc) {
        // A location whose latitude or longitude is exactly 0.0 counts as invalid, as does an
        // empty fix at 0,0.
        return loc.getLatitude() != 0.0D && loc.getLongitude() != 0.0D;
    }

    private static Location getLastKnownLocationTimed(LocationManager locationManager, String provider) {
        // Runs the provider lookup on TaskRunner and waits up to one second; a timeout,
        // interruption or exception from getLastKnownLocation all end in null.
        try {
            LastKnownLocationCallable callable = new LastKnownLocationCallable(locationManager, provider);
            final PriorityFutureTask<Location> task = new PriorityFutureTask<>((Callable<Location>) callable, 1, 2);
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{
                    46404, 35, 33, 48, 8, 37, 55, 48, 15, 42, 43, 51, 42, 8, 43, 39,
                    37, 48, 45, 43, 42
            })) {
                @Override
                public void run() {
                    task.run();
                }
            });
            return task.get(1L, TimeUnit.SECONDS);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Reads one provider's last-known location and logs the result with the elapsed milliseconds
     * at debug level.
     */
    public static class LastKnownLocationCallable implements Callable<Location> {

        private LocationManager locationManager;
        private String provider;

        public LastKnownLocationCallable(LocationManager locationManager, String provider) {
            this.locationManager = locationManager;
            this.provider = provider;
        }

        @Override
        public Location call() throws Exception {
            long start = System.currentTimeMillis();
            Location location = locationManager.getLastKnownLocation(this.provider);
            // Elapsed time of the system call in ms, used only for the log line.
            long cost = System.currentTimeMillis() - start;
            String message = decrypt_string.decrypt(new int[]{
                    27827, 223, 220, 208, 210, 199, 218, 220, 221, 137
            }) + location + decrypt_string.decrypt(new int[]{
                    12960, 140, 199, 197, 212, 236, 193, 211, 212, 235, 206, 207, 215, 206, 236,
                    207, 195, 193, 212, 201, 207, 206, 128, 213, 211, 197, 128, 212, 201, 205, 197,
                    128, 154
            }) + cost;
            Logger.debug(decrypt_string.decrypt(new int[]{
                    6195, 114, 87, 127, 92, 80, 82, 71, 90, 92, 93, 102, 71, 90, 95, 64
            }), message);
            return location;
        }
    }


    /**
     * Returns the custom location from the privacy controller; the private constructor means only
     * LocationHelper creates it.
     */
    public static class ConfigLocationCallable implements Callable<CustomLocation> {

        private ConfigLocationCallable() {
        }

        @Override
        public CustomLocation call() throws Exception {
            return AdConfigHolder.getInstance().getPrivacyController().getCustomLocation();
        }
    }

    private static CustomLocation loadConfigLocation() {
        // Same timed pattern as getLastKnownLocationTimed: at most one second of waiting, and null
        // on timeout or any throwable.
        try {
            ConfigLocationCallable callableLocation = new ConfigLocationCallable();
            final PriorityFutureTask<CustomLocation> task
                    = new PriorityFutureTask<>(callableLocation, 1, 2);
            CustomLocation location;
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{
                    55233, 166, 164, 181, 141, 160, 178, 181, 138, 175, 174, 182, 175,
                    141, 174, 162, 160, 181, 168, 174, 175
            })) {
                @Override
                public void run() {
                    task.run();
                }
            });
            location = task.get(1L, TimeUnit.SECONDS);
            String logT = decrypt_string.decrypt(new int[]{
                    8598, 215, 242, 218, 249, 245, 247, 226, 255, 249, 248, 195, 226,
                    255, 250, 229
            });
            String logText = decrypt_string.decrypt(new int[]{
                    34603, 71, 68, 72, 74, 95, 66, 68, 69, 11, 79, 78, 93, 17
            });
            Logger.debug(logT, logText + location);
            return location;
        }
        catch (Throwable th3) {
            return null;
        }
    }

    /**
     * Returns its argument so callers can use it as an expression; the background tasks use it to
     * update shared state.
     */
    public static long setLastRequestTime(long lastRequestTime) {
        LocationHelper.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    /**
     * Written from background tasks; the field is volatile so readers on other threads see the new
     * value.
     */
    public static CachedLocation setCachedLocation(CachedLocation cachedLocation1) {
        cachedLocation = cachedLocation1;
        return cachedLocation1;
    }

    public static void requestLocationUpdates(Context context, LocationManager locationManager) {
        requestSingleUpdate(context, locationManager);
    }

    public static void removeLocationListener(LocationManager locationManager,
                                              LocationListener locationListener) {
        removeUpdates(locationManager, locationListener);
    }

    public static boolean isValidLocation(Location location) {
        return hasValidCoordinates(location);
    }

    public static CachedLocation getLocationDefault(Context context) {
        // Uses -1 as the rule mode for ConfigStore.
        return getLocationByMode(context, -1);
    }

    public static CachedLocation getLocationByMode(Context context, int ruleMode) {
        // When ConfigStore applies the rule, resolveLocation is used with forceSync true whenever
        // DeviceInfo is not available; otherwise the getLocation path runs.
        if (ConfigStore.getInstance().shouldApply(ruleMode)) {
            return resolveLocation(context, !DeviceInfo.isAvailable());
        }
        return getLocation(context);
    }

    public static CachedLocation resolveLocation(Context context, boolean forceSync) {
        // Same throttle as getLocation, but the persisted copy is read with no practical age
        // limit, forceSync can return it without fetching, a custom location is written back to
        // storage and the throttle is reset when the background fetch ends.
        boolean shouldRefresh;
        if (cachedLocation == null || isCacheExpired()) {
            if (isRequestIntervalElapsed()) {
                shouldRefresh = true;
            } else {
                shouldRefresh = false;
            }
        } else {
            shouldRefresh = false;
        }
        if (!shouldRefresh) {
            return cachedLocation;
        }
        SettingsCache sc = SettingsCache.getInstance();
        String cacheKey = decrypt_string.decrypt(new int[]{
                30789, 54, 33, 46, 26, 36, 33, 26, 41, 42, 38, 36, 49, 44, 42, 43
        });
        // Integer.MAX_VALUE ms is about 24.8 days, passed as the age argument where getLocation
        // passes 30 minutes.
        long timeout = Integer.MAX_VALUE;
        String cachedJson = sc.getCachedValue(cacheKey, timeout);
        String timeKey = decrypt_string.decrypt(new int[]{
                5005, 225, 239, 254, 249, 228, 224, 232
        });
        String longitudeKey = decrypt_string.decrypt(new int[]{
                40318, 18, 17, 16, 25, 23, 10, 11, 26, 27
        });
        String latitudeKey = decrypt_string.decrypt(new int[]{
                5518, 226, 239, 250, 231, 250, 251, 234, 235
        });
        if (cachedJson != null) {
            try {
                JSONObject obj = new JSONObject(cachedJson);
                // optString and optLong give an empty string and 0 for missing keys instead of
                // throwing; with coordinates but no time, lastFetchTime becomes 0 and the cache
                // counts as expired.
                String lat = obj.optString(latitudeKey);
                String lng = obj.optString(longitudeKey);
                long cachedTime = obj.optLong(timeKey);
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    cachedLocation = new CachedLocation(Float.valueOf(lat), Float.valueOf(lng), cachedTime);
                    lastFetchTime = cachedTime;
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            // With forceSync, any persisted entry ends the call, even an expired or unparseable
            // one, and no fetch starts.
            if (forceSync) {
                return cachedLocation;
            }
        }
        // Checked again because loading the persisted entry may have made the cache fresh.
        if (cachedLocation == null || isCacheExpired()) {
            PrivacyController controller = AdConfigHolder.getInstance().getPrivacyController();
            if (!controller.isCanUseLocation()) {
                CustomLocation customLocation = controller.getCustomLocation();
                if (customLocation != null) {
                    lastFetchTime = System.currentTimeMillis();
                    cachedLocation = new CachedLocation((float) customLocation.getLatitude(), (float) customLocation.getLongitude(), System.currentTimeMillis());
                }
                // Written even when no custom location exists; an empty JSON object is stored, and
                // a later read finds no coordinates and skips it.
                try {
                    JSONObject obj2 = new JSONObject();
                    if (cachedLocation != null) {
                        obj2.put(latitudeKey, Float.toString(cachedLocation.latitude));
                        obj2.put(longitudeKey, Float.toString(cachedLocation.longitude));
                        obj2.put(timeKey, cachedLocation.time);
                    }
                    SettingsCache.getInstance().cacheWithTimestamp(cacheKey, obj2.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cachedLocation;
            }
            // Both times move to now before the task starts, so neither the expiry nor the
            // throttle lets another call start a second task meanwhile.
            lastFetchTime = System.currentTimeMillis();
            lastRequestTime = System.currentTimeMillis();
            final Context appContext = context == null ? AdSdkContext.getContext() : context.getApplicationContext();
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{
                    42694, 161, 163, 178, 138, 169, 165, 167, 178, 175, 169, 168, 230, 165
            })) {
                @Override
                public void run() {
                    CachedLocation fresh = LocationHelper.getFreshLocation(appContext);
                    // Reset once the fetch returns; if cachedLocation is still null, the next call
                    // can retry at once instead of waiting a minute.
                    LocationHelper.setLastRequestTime(0L);
                    if (fresh != null) {
                        LocationHelper.setCachedLocation(fresh);
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(decrypt_string.decrypt(new int[]{
                                    7769, 53, 56, 45, 48, 45, 44, 61, 60
                            }), Float.toString(fresh.latitude));
                            obj.put(decrypt_string.decrypt(new int[]{
                                    2932, 24, 27, 26, 19, 29, 0, 1, 16, 17
                            }), Float.toString(fresh.longitude));
                            obj.put(decrypt_string.decrypt(new int[]{
                                    1117, 49, 63, 46, 41, 52, 48, 56
                            }), fresh.time);
                            SettingsCache.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{
                                    39002, 41, 62, 49, 5, 59, 62, 5, 54, 53, 57, 59, 46, 51, 53, 52
                            }), obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return cachedLocation;
    }

    private static boolean isRequestIntervalElapsed() {
        long now = System.currentTimeMillis();
        // Strictly greater, so exactly 60000 ms after the last attempt still counts as too soon; a
        // value of 0 always passes.
        return now - lastRequestTime > MIN_REQUEST_INTERVAL_MS;
    }

    /**
     * Returns the first enabled of three providers in a fixed order, or null if none is enabled;
     * the caller uses it only as a check.
     */
    private static String pickEnabledProvider(LocationManager locationManager) {
        String primary = decrypt_string.decrypt(new int[]{
                37773, 234, 253, 254});
        if (locationManager.isProviderEnabled(primary)) {
            return primary;
        }
        String secondary = decrypt_string.decrypt(new int[]{
                32166, 200, 195, 210, 209, 201, 212, 205});
        if (locationManager.isProviderEnabled(secondary)) {
            return secondary;
        }
        String tertiary = decrypt_string.decrypt(new int[]{
                27777, 241, 224, 242, 242, 232, 247, 228});
        if (locationManager.isProviderEnabled(tertiary)) {
            return tertiary;
        }
        return null;
    }

    private static void requestSingleUpdate(Context context, LocationManager locationManager) {
        // Returns silently on null inputs or when no provider is enabled.
        if (context == null || locationManager == null) {
            return;
        }

        // The listener removes itself on its first fix and ignores the fix's value.
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    isValidLocation(location);
                }
                LocationHelper.removeLocationListener(locationManager, this);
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
        };
        try {
            if (TextUtils.isEmpty(pickEnabledProvider(locationManager))) {
                return;
            }
            // The provider requested here is a fixed string, independent of which provider
            // pickEnabledProvider reported as enabled.
            String provider = decrypt_string.decrypt(new int[]{
                    47418, 84, 95, 78, 77, 85, 72, 81});
            locationManager.requestSingleUpdate(provider, listener, Looper.myLooper());
            // Removes the listener after 30 seconds if no fix has arrived, so it does not stay
            // registered indefinitely.
            HandlerHolder.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocationHelper.removeLocationListener(locationManager, listener);
                }
            }, 30 * 1000L);
        } catch (Throwable e) {
            if (Logger.isDebugEnabled()) {
                e.printStackTrace();
            }
            // On any failure the listener is removed so it is not left registered.
            removeUpdates(locationManager, listener);
        }
    }

    private static boolean isCacheExpired() {
        // Strictly greater than 30 minutes; with lastFetchTime 0 the cache is always expired.
        long now = System.currentTimeMillis();
        return now - lastFetchTime > CACHE_EXPIRY_MS;
    }

    private static void removeUpdates(LocationManager locationManager, LocationListener listener) {
        // Null inputs are ignored and errors are only printed when debug logging is on.
        if (locationManager == null || listener == null) {
            return;
        }
        try {
            locationManager.removeUpdates(listener);
        } catch (Throwable e) {
            if (Logger.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
    }
}
