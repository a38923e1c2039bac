/*
 * Describes one cached file by its local path, file size, timestamp and overall cache size, and
 * writes these into a JSONObject supplied by the caller, then lets BaseEvent.writeExtra add its
 * own fields. The puts run in that order, each guarded so that a failure prints and stops the
 * rest. writeExtra shares the last try, so it runs only after all four fields were written.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class CacheEvent extends BaseEvent {

    private String localPath;
    private long fileSize;
    private long timestamp;

    private long cacheSize;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            // A null localPath is still passed to put; org.json then removes the key instead of
            // storing null.
            object.put(decrypt_string.decrypt(new int[]{57962, 26, 24, 15, 6, 5, 11, 14, 53, 31, 24, 6}), localPath);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{43739, 171, 169, 190, 183, 180, 186, 191, 132, 168, 178, 161, 190}), fileSize);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{31093, 25, 26, 20, 17, 42, 1, 28, 24, 16}), timestamp);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{47104, 108, 111, 99, 97, 108, 95, 99, 97, 99, 104, 101}), cacheSize);
            writeExtra(object);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    /**
     * This is the only getter, so cacheSize is the one field other code can read back.
     */
    public long getCacheSize() {
        return cacheSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

}
