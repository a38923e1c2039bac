/*
 * Copies the monitoring settings in MonitorInfo, an appId and six strings named param1 to param6,
 * between the model and a JSONObject. parseJson reads each of the seven strings with optString and
 * swaps any that equals the text of JSONObject.NULL for a single decoded fallback. toJson writes
 * each one that is non-null and differs from a decoded sentinel into the given or a new object.
 * Every key is decoded by decrypt_string on every call, and fields are visited in the same order
 * both ways.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        readFields((MonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((MonitorInfo) jsonModel, jSONObject);
    }

    private static void readFields(MonitorInfo monitorInfo, JSONObject jSONObject) {
        // With a null object all seven fields keep their old values.
        if (jSONObject != null) {
            monitorInfo.appId = jSONObject.optString(decrypt_string.decrypt(new int[]{17184, 65, 80, 80, 105, 68}));
            // optString reports a JSON null as the text "null", so that text is turned into the
            // fallback; a real string value "null" is turned too, since the two can't be told
            // apart here.
            if (JSONObject.NULL.toString().equals(monitorInfo.appId)) {
                monitorInfo.appId = decrypt_string.decrypt(new int[]{35994});
            }
            // param1 through param6 are read the same way, each from its own key, and no field
            // depends on another.
            monitorInfo.param1 = jSONObject.optString(decrypt_string.decrypt(new int[]{16405, 101, 121, 96, 114, 124, 123, 89, 124, 102, 97, 112, 123, 112, 103, 91, 116, 120, 112}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param1)) {
                monitorInfo.param1 = decrypt_string.decrypt(new int[]{35994});
            }
            monitorInfo.param2 = jSONObject.optString(decrypt_string.decrypt(new int[]{27322, 200, 223, 202, 213, 200, 206, 247, 223, 206, 210, 213, 222, 244, 219, 215, 223}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param2)) {
                monitorInfo.param2 = decrypt_string.decrypt(new int[]{35994});
            }
            monitorInfo.param3 = jSONObject.optString(decrypt_string.decrypt(new int[]{59138, 109, 118, 106, 103, 112, 82, 112, 109, 122, 123, 65, 110, 99, 113, 113, 76, 99, 111, 103}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param3)) {
                monitorInfo.param3 = decrypt_string.decrypt(new int[]{35994});
            }
            monitorInfo.param4 = jSONObject.optString(decrypt_string.decrypt(new int[]{56576, 111, 116, 104, 101, 114, 70, 105, 101, 108, 100, 78, 97, 109, 101}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param4)) {
                monitorInfo.param4 = decrypt_string.decrypt(new int[]{35994});
            }
            monitorInfo.param5 = jSONObject.optString(decrypt_string.decrypt(new int[]{47793, 222, 197, 217, 212, 195, 253, 212, 199, 212, 221, 247, 216, 212, 221, 213, 255, 208, 220, 212}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param5)) {
                monitorInfo.param5 = decrypt_string.decrypt(new int[]{35994});
            }
            monitorInfo.param6 = jSONObject.optString(decrypt_string.decrypt(new int[]{25775, 205, 195, 192, 204, 196, 251, 206, 200}));
            if (JSONObject.NULL.toString().equals(monitorInfo.param6)) {
                monitorInfo.param6 = decrypt_string.decrypt(new int[]{35994});
            }
        }
    }

    private static JSONObject writeFields(MonitorInfo monitorInfo, JSONObject jSONObject) {
        // Creating the object on null means the result is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String appId = monitorInfo.appId;
        // appId is left out when it is null or equal to the sentinel, so absent settings add no
        // key.
        if (appId != null && !appId.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{10714, 187, 170, 170, 147, 190}), monitorInfo.appId);
        }
        String param1 = monitorInfo.param1;
        // Each param field gets the same null and sentinel test, so a partly filled model yields
        // only the keys of its set fields.
        if (param1 != null && !param1.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{31202, 146, 142, 151, 133, 139, 140, 174, 139, 145, 150, 135, 140, 135, 144, 172, 131, 143, 135}), monitorInfo.param1);
        }
        String param2 = monitorInfo.param2;
        if (param2 != null && !param2.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{61447, 117, 98, 119, 104, 117, 115, 74, 98, 115, 111, 104, 99, 73, 102, 106, 98}), monitorInfo.param2);
        }
        String param3 = monitorInfo.param3;
        if (param3 != null && !param3.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{25005, 194, 217, 197, 200, 223, 253, 223, 194, 213, 212, 238, 193, 204, 222, 222, 227, 204, 192, 200}), monitorInfo.param3);
        }
        String param4 = monitorInfo.param4;
        if (param4 != null && !param4.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{31916, 195, 216, 196, 201, 222, 234, 197, 201, 192, 200, 226, 205, 193, 201}), monitorInfo.param4);
        }
        String param5 = monitorInfo.param5;
        if (param5 != null && !param5.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{8301, 2, 25, 5, 8, 31, 33, 8, 27, 8, 1, 43, 4, 8, 1, 9, 35, 12, 0, 8}), monitorInfo.param5);
        }
        String param6 = monitorInfo.param6;
        if (param6 != null && !param6.equals(decrypt_string.decrypt(new int[]{20571}))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{12655, 13, 3, 0, 12, 4, 59, 14, 8}), monitorInfo.param6);
        }
        // A passed-in object is filled in place and returned as the same instance.
        return jSONObject;
    }
}
