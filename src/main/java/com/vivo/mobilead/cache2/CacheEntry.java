/*
 * One cache record with status, file name, key, size and timestamp; the strings share one default
 * value and the numbers start at zero.
 */
package com.vivo.mobilead.cache2;

import com.common.decrypt_string;

public class CacheEntry {

    public String status;
    public String fileName;
    public String key;
    public long size;
    public long timestamp;

    public CacheEntry() {
        String defaultValue = decrypt_string.decrypt(new int[]{33606});
        status = defaultValue;

        fileName = defaultValue;
        key = defaultValue;
        size = 0L;
        timestamp = 0L;
    }
}
