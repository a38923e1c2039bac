/*
 * Flat accessors over the held JSONObject. get returns the value or null. put stores through
 * putOpt, ignoring a null key or value and logging a JSONException. toString places the JSON text
 * between two fixed strings.
 */
package com.qq.e.comm.plugin.core.data;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONException;

public class JsonRecord extends JsonHolder {

    public JsonRecord() {
        super();
    }

    public JsonRecord(String json) {
        super(json);
    }

    public Object get(final String fieldKey) {
        return json.opt(fieldKey);
    }

    public void put(final String fieldKey, final Object value) {
        try {
            // As with putOpt elsewhere, a null value leaves any existing entry untouched instead
            // of removing it.
            json.putOpt(fieldKey, value);
        } catch (JSONException e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{44370, 23, 42, 49, 55, 34, 38, 59, 61, 60, 114, 37, 58, 59, 62, 55, 114, 39, 34, 54, 51, 38, 55, 114, 33, 55, 38, 38, 59, 60, 53}));
        }
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{21000, 79, 76, 92, 91, 76, 67, 91, 109, 124, 124, 97, 102, 111, 83}) + json.toString() + decrypt_string.decrypt(new int[]{62868, 201});
    }
}
