/*
 * Describes one video item by its URL, duration, start time, retry count, session id and source,
 * filled through setters. It writes these into a JSONObject supplied by the caller, then calls
 * BaseEvent.writeExtra. A null object is ignored.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoEvent extends BaseEvent {

    private String url;
    private long duration;
    private int retries;
    private String source;
    private String sessionId;
    private long startTime;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        // All six puts and writeExtra share one try, so the first failure skips every later key
        // and the BaseEvent extras, while keys already written remain.
        try {
            object.put(decrypt_string.decrypt(new int[]{6695, 87, 85, 66, 75, 72, 70, 67, 120, 82, 85, 75}), url);
            object.put(decrypt_string.decrypt(new int[]{49766, 22, 20, 3, 10, 9, 7, 2, 57, 21, 15, 28, 3}), duration);
            object.put(decrypt_string.decrypt(new int[]{24575, 147, 144, 158, 155, 160, 139, 150, 146, 154}), startTime);
            object.put(decrypt_string.decrypt(new int[]{32361, 12, 27, 27, 6, 27, 54, 10, 6, 13, 12}), retries);
            // A null sessionId, url or source is passed to put, which drops that key instead of
            // storing null.
            object.put(decrypt_string.decrypt(new int[]{33017, 156, 139, 139, 150, 139, 166, 148, 156, 138, 138, 152, 158, 156}), sessionId);
            object.put(decrypt_string.decrypt(new int[]{20848, 21, 2, 2, 31, 2, 47, 29, 21, 3, 3, 17, 23, 21, 47, 3, 21, 2, 6, 21, 2}), source);
            writeExtra(object);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
