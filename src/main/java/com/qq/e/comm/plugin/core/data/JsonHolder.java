/*
 * Wraps a JSONObject parsed from a string. After construction json is never null: a null, empty or
 * malformed string gives an empty object. The field is public and volatile, and subclasses change
 * it in place through their put methods.
 */
package com.qq.e.comm.plugin.core.data;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHolder {
    public volatile JSONObject json;

    public JsonHolder() {
        this(null);
    }

    public JsonHolder(String json) {
        // The runtime class's simple name is used in the log lines, so subclasses are named in the
        // output.
        String key = getClass().getSimpleName();
        GDTLogger.d(decrypt_string.decrypt(new int[]{13956, 205, 234, 237, 240, 237, 229, 232, 237, 254, 225, 164}) + key + decrypt_string.decrypt(new int[]{51688, 196, 162, 155, 135, 134, 213}) + json);

        // TextUtils.isEmpty is true for both null and "", so the no-argument constructor skips
        // parsing. Malformed input is logged and then falls through to the empty object below.
        if (!TextUtils.isEmpty(json)) {
            try {
                this.json = new JSONObject(json);
            } catch (JSONException e) {
                GDTLogger.d(decrypt_string.decrypt(new int[]{60661, 191, 134, 154, 155, 176, 141, 150, 144, 133, 129, 156, 154, 155, 213, 162, 157, 156, 153, 144, 213, 151, 128, 156, 153, 145}) + key + decrypt_string.decrypt(new int[]{64814, 14, 103, 64, 93, 90, 79, 64, 77, 75, 14, 72, 92, 65, 67, 14, 100, 125, 97, 96}));
            }
        }
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    public JSONObject getJson() {
        return this.json;
    }
}
