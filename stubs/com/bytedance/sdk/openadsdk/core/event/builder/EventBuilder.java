// Stand-in for the Pangle ad SDK class EventBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.event.builder;

import com.bytedance.sdk.openadsdk.core.log.AdLogger;

import org.json.JSONObject;

public class EventBuilder {
    private Object adId;
    private String tag;
    private String label;
    private Object logExtra;

    public EventBuilder() {
    }
    public EventBuilder setAdId(Object adId) { this.adId = adId; return this; }
    public EventBuilder setTag(String tag) { this.tag = tag; return this; }
    public EventBuilder setLabel(String label) { this.label = label; return this; }
    public EventBuilder setLogExtra(Object logExtra) { this.logExtra = logExtra; return this; }
    // Builds the event's extra through the callback and logs it under the tag.
    public void report(com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt("ad_id", adId);
            extra.putOpt("log_extra", logExtra);
            if (callback != null) {
                callback.apply(extra);
            }
        } catch (Exception ignored) {
        }
        AdLogger.logInfo(tag, label + " " + extra);
    }
}
