/*
 * Decorates another JsonEnricher: the inner enricher writes first, then the current wall-clock
 * time in milliseconds is put under a fixed key, replacing anything inner left there. A null inner
 * yields only the timestamp.
 */
package com.bytedance.sdk.openadsdk.ln.envelope;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampDecorator implements JsonEnricher {

    public JsonEnricher inner;

    @Override
    public void writeTo(JSONObject tObject) throws JSONException {
        if (inner != null) {
            inner.writeTo(tObject);
        }
        long tTimestamp = System.currentTimeMillis();
        String tSource = decrypt_string.decrypt(new int[]{7692, 105, 122, 105, 98, 120, 83, 120, 127});
        tObject.put(tSource, tTimestamp);
    }

}
