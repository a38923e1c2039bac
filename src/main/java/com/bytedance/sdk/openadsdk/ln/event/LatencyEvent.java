/*
 * Wraps one latency value set through setLatency and writes it under a single key. A null target
 * object does nothing, and a failing put only prints the trace.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class LatencyEvent implements JsonEvent {

    private long latency;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{27031, 225, 254, 243, 242, 248, 200, 244, 246, 244, 255, 242, 200, 228, 254, 237, 242}), latency);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void setLatency(long diff) {
        this.latency = diff;
    }

}
