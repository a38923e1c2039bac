/*
 * Holds four event strings, set one by one, and turns them into a JSONObject under four fixed keys
 * when toJson is called.
 */
package com.vivo.mobilead.database;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

import org.json.JSONObject;

public class EventReport {
    private String eventSource = decrypt_string.decrypt(new int[]{19221});
    /**
     * This initializer runs after eventSource's, so the tag starts as the default source text; a
     * later setEventSource does not change it.
     */
    private String eventTag = this.eventSource;
    private String eventName;
    private String eventData;

    public void setEventSource(String source) {
        this.eventSource = source;
    }

    public void setEventTag(String tag) {
        this.eventTag = tag;
    }

    public void setEventName(String name) {
        this.eventName = name;
    }

    public void setEventData(String data) {
        this.eventData = data;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            String nameKey = decrypt_string.decrypt(new int[]{4928,51,47,53,50,35,37});
            // JSONObject.put with a null value removes the key, so a name or data never set is
            // absent from the result rather than stored as null.
            json.put(nameKey, this.eventName);
            String dataKey = decrypt_string.decrypt(new int[]{7318,229,226,247,226,227,229});
            json.put(dataKey, this.eventData);
            String sourceKey = decrypt_string.decrypt(new int[]{40106,201,197,206,207});
            json.put(sourceKey, this.eventSource);
            String tagKey = decrypt_string.decrypt(new int[]{60704,82,69,65,83,79,78});
            json.put(tagKey, this.eventTag);
            return json;
        } catch (Exception e) {
            String msg = decrypt_string.decrypt(new int[]{48311,195,216,253,196,216,217,248,213,221,210,212,195,151,253,228,248,249,242,207,212,210,199,195,222,216,217,151,141,151}) + e;
            Logger2.error(decrypt_string.decrypt(new int[]{53065,27,44,57,38,59,61,25,40,59,40,36}), msg);
        }

        // Reached only after a failure has been logged; callers get null instead of a partial
        // object.
        return null;
    }
}
