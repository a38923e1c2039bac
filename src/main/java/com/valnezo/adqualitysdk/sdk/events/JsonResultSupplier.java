package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

/**
 * Result supplier that builds an event from a JSON payload and an event name.
 */
public final class JsonResultSupplier implements AdTaskRunner.ResultSupplier {
    private JSONObject meta;
    private String eventType;

    public JsonResultSupplier(JSONObject meta, String eventType) {
        this.meta = meta;
        this.eventType = eventType;
    }

    @Override
    public final CachedEvent resolve() {
        return HttpClient.sendJsonPost(meta, eventType);
    }
}
