/*
 * Mutable record of one event, with public fields that callers fill in directly. copy makes a
 * partial copy, and two logging helpers write through the record's own logger only when the caller
 * asks.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.openadsdk.core.Logger2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventRecord2 {
    public final String sessionId = AdIdUtils.generateId();
    public int state;
    public int flag = -1;
    public JSONArray items = null;
    public int version = 1;
    public long createTime = System.currentTimeMillis();
    public long startTime;
    public long endTime;
    public int retryCount;
    public long duration;
    public long updateTime = System.currentTimeMillis();
    public JSONObject extra = null;
    public int status = -1;
    public String tag;
    public Logger2 logger = Logger2.create(decrypt_string.decrypt(new int[]{13123}));

    /**
     * The new record gets its own sessionId, updateTime and logger from the field initializers and
     * keeps the defaults for state, retryCount, extra and tag. items is shared, not cloned, so
     * changes to that array show in both records.
     */
    public EventRecord2 copy() {
        EventRecord2 rec = new EventRecord2();
        rec.flag = this.flag;
        rec.items = this.items;
        rec.version = this.version;
        rec.createTime = this.createTime;
        rec.startTime = this.startTime;
        rec.endTime = this.endTime;
        rec.duration = this.duration;
        rec.status = this.status;
        return rec;
    }

    /**
     * Nothing is logged unless method is true and both logger and eventName are non-null; the name
     * is appended to a fixed prefix.
     */
    public void logEvent(String eventName, boolean method) {
        if (method && this.logger != null && eventName != null) {
            this.logger.log(decrypt_string.decrypt(new int[]{18663, 132, 148, 147, 184}) + eventName);
        }
    }

    public void logEventWithValue(String eventName, long value, boolean method) {
        if (method && this.logger != null && eventName != null) {
            this.logger.logValue(decrypt_string.decrypt(new int[]{43510, 149, 133, 130, 169}) + eventName, value);
        }
    }
}
