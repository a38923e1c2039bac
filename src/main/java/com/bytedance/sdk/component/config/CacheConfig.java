/*
 * Holds one set of plain public settings fields with fixed defaults, and builds a one-line text
 * summary of them for logging. The fields have no checks or logic of their own, so any code
 * holding the object reads and writes them directly. toString reads most of the fields but reports
 * each map only by its size.
 */
package com.bytedance.sdk.component.config;

import com.common.decrypt_string;

import java.util.Map;

public class CacheConfig {
    public boolean enabled = false;
    public boolean allowAll = true;
    public Map<String, Integer> filters = null;
    public Map<String, String> params = null;
    public int timeoutSeconds = 10;
    public int retryCount = 1;
    public int intervalMinutes = 1;
    public int maxBatchSize = 10;
    public int priority = 1;
    public int threadCount = 1;
    /**
     * 15 * 60 gives a default of 900 seconds.
     */
    public int minIntervalSeconds = 15 * 60;
    public int cacheSeconds = 120;
    public String name = null;
    public int mode = 0;
    public long lastUpdate = 0;
    @Override
    public String toString() {
        // Each label in the summary is produced at run time by decrypt_string.decrypt from an int
        // array, so the label text cannot be read from the source.
        final StringBuilder builder = new StringBuilder();
        builder.append(decrypt_string.decrypt(new int[]{32018, 50, 126, 125, 113, 115, 126, 87, 124, 115, 112, 126, 119, 40, 50})).append(enabled);
        builder.append(decrypt_string.decrypt(new int[]{2476, 140, 220, 222, 195, 206, 201, 233, 194, 205, 206, 192, 201, 150, 140})).append(allowAll);
        // Only the number of entries is printed, never the keys or values; a null map prints 0
        // instead of throwing.
        builder.append(decrypt_string.decrypt(new int[]{63488, 32, 104, 111, 115, 116, 70, 105, 108, 116, 101, 114, 58, 32}))
                .append(filters != null ? filters.size() : 0);
        builder.append(decrypt_string.decrypt(new int[]{48726, 118, 62, 57, 37, 34, 27, 55, 38, 108, 118}))
                .append(params != null ? params.size() : 0);
        // timeoutSeconds, retryCount and intervalMinutes are joined by the same decoded separator,
        // so their order here is the only way to tell them apart in the output.
        builder.append(decrypt_string.decrypt(new int[]{27967, 31, 77, 90, 78, 107, 80, 5, 31}))
                .append(timeoutSeconds)
                .append(decrypt_string.decrypt(new int[]{8667, 248}))
                .append(retryCount)
                .append(decrypt_string.decrypt(new int[]{8667, 248}))
                .append(intervalMinutes);
        builder.append(decrypt_string.decrypt(new int[]{29938, 210, 128, 151, 131, 183, 128, 128, 200, 210}))
                .append(maxBatchSize)
                .append(decrypt_string.decrypt(new int[]{8667, 248}))
                .append(priority)
                .append(decrypt_string.decrypt(new int[]{8667, 248}))
                .append(threadCount);
        // mode and lastUpdate are not part of the summary, and name is appended as is, so a null
        // name prints as "null".
        builder.append(decrypt_string.decrypt(new int[]{65013, 213, 128, 133, 145, 148, 129, 144, 188, 155, 129, 144, 135, 131, 148, 153, 207, 213}))
                .append(minIntervalSeconds)
                .append(decrypt_string.decrypt(new int[]{23115, 107, 62, 59, 47, 42, 63, 46, 25, 42, 37, 47, 36, 38, 113, 107}))
                .append(cacheSeconds)
                .append(decrypt_string.decrypt(new int[]{20522, 10, 66, 94, 94, 90, 104, 70, 75, 73, 65, 16, 10}))
                .append(name);
        return builder.toString();
    }
}
