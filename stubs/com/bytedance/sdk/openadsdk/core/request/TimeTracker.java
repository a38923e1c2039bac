// Stand-in for the Pangle ad SDK's time tracker of a reported step (start time and duration).
package com.bytedance.sdk.openadsdk.core.request;

public class TimeTracker {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }

    public org.json.JSONObject toJson(long duration) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("time", time);
            json.put("duration", duration < 0 ? System.currentTimeMillis() - time : duration);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
