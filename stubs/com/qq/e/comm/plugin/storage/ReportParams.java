// Stand-in for the GDT SDK's report parameter bag (extra key/values carried by a stat report).
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams {

    private final JSONObject json = new JSONObject();

    public ReportParams() {
    }

    /**
     * Copies the entries of source; a null source gives empty params.
     */
    public ReportParams(JSONObject source) {
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, source.opt(key));
            }
        }
    }

    /**
     * Empty keys and null values are skipped.
     */
    public ReportParams put(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // A non-finite number is not stored.
            }
        }
        return this;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
