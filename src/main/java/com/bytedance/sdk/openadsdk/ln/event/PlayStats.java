/*
 * Holds start time, retry count and duration as public fields with matching setters, and writes
 * them into a JSONObject in that order. A null target is ignored, and a failing put prints the
 * error and stops, leaving later fields unwritten.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class PlayStats implements JsonEvent {

    /**
     * Public as well as settable through setters, so callers may assign directly; unset values
     * write as 0.
     */
    public long duration;
    public long startTime;
    public int retryCount;

    @Override
    public void writeTo(JSONObject json) {
        if (json == null) return;
        try {
            json.put(decrypt_string.decrypt(new int[]{3690, 8, 31, 12, 12, 15, 24, 25, 53, 30, 3, 7, 15}), startTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{36263, 197, 210, 193, 193, 194, 213, 212, 248, 196, 200, 210, 201, 211}), retryCount);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{25880, 108, 119, 108, 121, 116, 71, 124, 109, 106, 121, 108, 113, 119, 118}), duration);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
