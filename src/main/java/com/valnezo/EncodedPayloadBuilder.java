/*
 * Serializes a payload map into a JSON wrapper that holds a fixed type string and the payload
 * under a fixed key. It then Base64-encodes the whole wrapper text and formats it together with
 * that key into one string. On a JSONException it reports and logs the error and returns a fixed
 * fallback string instead.
 */
package com.valnezo;

import android.util.Base64;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedPayloadBuilder implements JsonSerializer {
    @Override
    public String serialize(Map<String, Object> payload) {
        final String key = decrypt_string.decrypt(new int[]{33400, 28, 25, 12, 25});
        try {
            JSONObject obj = new JSONObject();

            obj.put(decrypt_string.decrypt(new int[]{60119, 163, 182, 181, 187, 178}), decrypt_string.decrypt(new int[]{40674, 145, 151, 146, 135, 144, 145, 141, 140, 139, 129, 204, 131, 134, 151, 140, 139, 150, 131, 140, 131, 142, 155, 150, 139, 129, 145, 204, 131, 134, 189, 151, 140, 139, 150, 189, 135, 148, 135, 140, 150, 145}));
            obj.put(key, new JSONObject(payload));

            // getBytes uses the platform default charset; NO_WRAP keeps the Base64 output on one
            // line with no line breaks.
            return String.format(decrypt_string.decrypt(new int[]{2254, 235, 189, 243, 235, 189}), key, Base64.encodeToString(obj.toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return decrypt_string.decrypt(new int[]{33468});
    }
}
