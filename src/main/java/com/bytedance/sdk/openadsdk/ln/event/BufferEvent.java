/*
 * Holds three buffering figures set through setters and writes them into a JSONObject supplied by
 * the caller, in the order total bytes, elapsed time, then buffer count. A null object is ignored.
 * Each put has its own try, and a failure prints the trace and returns, so fields before the
 * failing one stay written and later ones are left out. Fields never set are written as 0.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class BufferEvent implements JsonEvent {

    private long totalBytes;
    private long elapsedMs;
    private int bufferCount;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{37128, 126, 97, 108, 109, 103, 87, 123, 124, 105, 122, 124, 87, 108, 125, 122, 105, 124, 97, 103, 102}), totalBytes);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{22072, 78, 81, 92, 93, 87, 103, 91, 89, 91, 80, 93, 103, 75, 81, 66, 93}), elapsedMs);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
            return;
        }

        try {
            object.put(decrypt_string.decrypt(new int[]{51041, 8, 18, 62, 0, 20, 21, 14, 62, 17, 13, 0, 24}), bufferCount);
        } catch (Throwable ex3) {
            ex3.printStackTrace();
        }
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setElapsedMs(long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public void setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
    }
}
