/*
 * Stores throttle intervals and timestamps as stringified longs in the preferences held by
 * CipherUtils, with every key carrying a fixed prefix. It reports whether enough time has passed
 * since a recorded timestamp: setThrottleInterval writes an interval and the current time, and
 * isAllowed compares elapsed seconds with a stored interval. Preferences are read and written only
 * in the main process; elsewhere writes are dropped and reads return the default.
 */
package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

public class RequestThrottle {
    public volatile static RequestThrottle instance;
    public final Context context;
    public final PrefsCache cache = new PrefsCache(decrypt_string.decrypt(new int[]{9865, 200, 211, 209}));

    public RequestThrottle(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setThrottleInterval(long intervalSeconds) {
        cache.putLong(decrypt_string.decrypt(new int[]{27150, 125, 99, 111, 124, 122, 81}) +
                decrypt_string.decrypt(new int[]{669, 244, 243, 233, 248, 239, 235, 252, 241}), intervalSeconds);
        cache.putLong(decrypt_string.decrypt(new int[]{27150, 125, 99, 111, 124, 122, 81}) +
                decrypt_string.decrypt(new int[]{49103, 187, 188}), System.currentTimeMillis());
    }

    /**
     * Example: an interval of 60 seconds with a timestamp 30,000 ms old gives 30 >= 60, false, and
     * after 60,000 ms it gives true. A missing, zero or negative interval makes current 0, which
     * is always >= the interval, so such names always pass. Math.abs makes a timestamp in the
     * future count as elapsed time too.
     */
    public final boolean isAllowed(String name) {
        long current;
        long intervalSeconds = cache.getLong(name + decrypt_string.decrypt(new int[]{31742, 151, 144, 138, 155, 140,
                136, 159, 146}), 0L);
        if (intervalSeconds > 0) {
            long lastTime = cache.getLong(name + decrypt_string.decrypt(new int[]{45592, 108, 107}), 0L);
            long timeDiff = Math.abs(System.currentTimeMillis() - lastTime) / 1000;
            current = timeDiff;
        } else {
            current = 0;
        }
        return current >= intervalSeconds;
    }

    public class PrefsCache {
        public final String keyPrefix;

        public PrefsCache(String keyPrefix) {
            // A non-empty prefix gets a fixed separator appended; a null or empty one is kept as
            // is, so putLong and getLong then prepend "null" or nothing.
            this.keyPrefix = !TextUtils.isEmpty(keyPrefix) ? keyPrefix + decrypt_string.decrypt(new int[]{14164, 11})
                    : keyPrefix;
        }

        public final void putString(String key, String value) {
            try {
                if (DeviceUtils.isMainProcess(NetworkCollector.appContext)) {
                    CipherUtils cipherUtils = CipherUtils.getInstance();
                    if (!TextUtils.isEmpty(key)) {
                        cipherUtils.preferences.edit().putString(key, value).apply();
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        public void putLong(String key, long value) {
            String name = keyPrefix + key;
            putString(name, String.valueOf(value));
        }

        public long getLong(String key, long defaultValue) {
            String name = keyPrefix + key;
            String defaultStr = String.valueOf(defaultValue);
            String string = defaultStr;
            try {
                if (DeviceUtils.isMainProcess(NetworkCollector.appContext)) {
                    CipherUtils cipherUtils = CipherUtils.getInstance();
                    string = cipherUtils.preferences.getString(name, defaultStr);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            long result;
            // A stored value that is not a valid long, such as an empty string, yields the default
            // rather than throwing.
            try {
                result = Long.parseLong(string);
            } catch (Exception e) {
                result = defaultValue;
            }
            return result;
        }
    }

    public long getThrottleInterval() {
        return cache.getLong(decrypt_string.decrypt(new int[]{58585, 170, 180, 184, 171, 173, 134, 181, 186}), 0);
    }
}
