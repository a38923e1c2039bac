/*
 * Records a total, an elapsed value and a count, and writes them into a JSONObject in that order.
 * A null target writes nothing, and the first failing put prints its stack trace and ends writing.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ProgressStats implements JsonEvent {

    private long total;
    /**
     * Explicitly 0, the same as the default, so an event whose setCount was never called reports
     * 0.
     */
    private int count = 0;
    private long elapsed;

    @Override
    public void writeTo(JSONObject json) {
        if (json == null) return;
        try {
            json.put(decrypt_string.decrypt(new int[]{30143, 203, 208, 203, 222, 211, 224, 219, 202, 205, 222, 203, 214, 208, 209}), total);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{12059, 121, 110, 125, 125, 126, 105, 104, 68, 111, 114, 118, 126}), elapsed);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{32596, 34, 61, 48, 49, 59, 11, 54, 53, 55, 63, 33, 36}), count);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
