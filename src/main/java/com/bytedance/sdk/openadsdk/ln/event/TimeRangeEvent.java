/*
 * Records the first and last time a thing was seen and writes both into a JSONObject, first before
 * last. If the first put fails, the method returns without writing the second. This class enforces
 * no ordering between the two values.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class TimeRangeEvent implements JsonEvent {

    private long firstSeen;
    private long lastSeen;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{56885, 87, 64, 83, 83, 80, 71, 70, 106, 65, 92, 88, 80}), firstSeen);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{5455, 59, 32, 59, 46, 35, 16, 43, 58, 61, 46, 59, 38, 32, 33}), lastSeen);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
        }
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }
}
