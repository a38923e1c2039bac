/*
 * Converts a web-view ad info model to and from org.json objects, each field under a decoded key.
 * The fields cover flags, numeric codes, an id, a text value and a nested extra-info model.
 * Parsing reads every field through opt getters, several with fallbacks built from decoded text,
 * and always installs a new extra-info instance. Building writes some fields only when they differ
 * from their empty value and others unconditionally, so the output key set depends on the model's
 * contents.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.WebViewAdInfo;
import com.kwad.sdk.core.webview.bridge.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewDBHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((WebViewAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((WebViewAdInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(WebViewAdInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false for a missing key, which matches the writer, since it emits
        // enabled only when it is true.
        obj.enabled = jSONObject.optBoolean(decrypt_string.decrypt(new int[] { 21103, 12, 3, 6, 12, 4, 46, 12, 27, 6, 0, 1, 45, 26, 27, 27, 0, 1
        }));
        obj.typeValue = jSONObject.optInt(decrypt_string.decrypt(new int[] { 13034, 139, 152, 143, 139 }));
        obj.status = jSONObject.optInt(decrypt_string.decrypt(new int[] { 10461, 180, 169, 184, 176, 158, 177, 180, 190, 182, 137, 164, 173, 184
        }));
        // One decoded default is shared by the numeric fields below
        String defaultValue = decrypt_string.decrypt(new int[] { 5184, 109, 113 });
        // sourceType falls back to this parsed value rather than 0 when its key is absent or not
        // numeric, and the writer always emits it.
        Integer valueOf = new Integer(defaultValue);
        obj.sourceType = jSONObject.optInt(decrypt_string.decrypt(new int[] { 45267, 176, 188, 189, 165, 182, 161, 167, 131, 178, 180, 182, 135,
                170, 163, 182
        }), valueOf.intValue());
        // The nested model is replaced even when the key is missing, in which case its parseJson
        // receives null from optJSONObject.
        WebViewExtraInfo webViewExtraInfo = new WebViewExtraInfo();
        obj.extraInfo = webViewExtraInfo;
        webViewExtraInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 47540, 216, 219, 211, 228, 213, 198, 213, 217
        })));
        // Boolean(String) is true only when the text equals "true" ignoring case, and that result
        // becomes the fallback for flag when its key is absent.
        Boolean valueOf2 = new Boolean(decrypt_string.decrypt(new int[] { 32892, 8, 14, 9, 25 }));
        obj.flag = jSONObject.optBoolean(decrypt_string.decrypt(new int[] { 48844, 162, 169, 169, 168, 158, 169, 188, 163, 190, 184 }),
                valueOf2.booleanValue());
        Long valueOf3 = new Long(defaultValue);
        obj.creativeId = jSONObject.optLong(decrypt_string.decrypt(new int[] { 26116, 103, 118, 97, 101, 112, 109, 114, 97, 77, 96 }),
                valueOf3.longValue());
        // optString returns an empty string when the key is missing, and the text form of any
        // non-string value otherwise.
        obj.textValue = jSONObject.optString(decrypt_string.decrypt(new int[] { 61207, 123, 126, 97, 114, 94, 99, 114, 122, 94, 115 }));
        // A JSON null comes back as the text "null"; replace it with the default
        if (JSONObject.NULL.toString().equals(obj.textValue)) {
            obj.textValue = decrypt_string.decrypt(new int[] { 39856 });
        }
        obj.extraIntValue = jSONObject.optInt(decrypt_string.decrypt(new int[] { 38438, 85, 69, 67, 72, 67, 114, 95, 86, 67 }));
        Integer valueOf4 = new Integer(defaultValue);
        // Like sourceType and creativeId, adStyle falls back to the parsed decoded default instead
        // of 0.
        obj.adStyle = jSONObject.optInt(decrypt_string.decrypt(new int[] { 43613, 60, 57, 14, 41, 36, 49, 56 }), valueOf4.intValue());
    }

    private static JSONObject buildJson(WebViewAdInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = obj.enabled;
        // Only a true value is written; false is left out because parsing maps the missing key
        // back to false.
        if (z) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 30038, 53, 58, 63, 53, 61, 23, 53, 34, 63, 57, 56, 20, 35, 34, 34,
                    57, 56
            }), z);
        }
        int i = obj.typeValue;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 20955, 186, 169, 190, 186 }), i);
        }
        int i2 = obj.status;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 43596, 37, 56, 41, 33, 15, 32, 37, 47, 39, 24, 53, 60, 41 }), i2);
        }
        // From here sourceType, extraInfo, flag and creativeId are written unconditionally, so a
        // zero id or a false flag still appears in the output.
        JsonUtils.putValue(jSONObject,
                decrypt_string.decrypt(new int[] { 49094, 165, 169, 168, 176, 163, 180, 178, 150, 167, 161, 163, 146, 191, 182, 163 }),
                obj.sourceType);
        WebViewExtraInfo extraInfo = obj.extraInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[] { 62530, 46, 45, 37, 18, 35, 48, 35, 47 }), extraInfo);
        boolean z2 = obj.flag;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 47280, 222, 213, 213, 212, 226, 213, 192, 223, 194, 196 }), z2);
        long j = obj.creativeId;
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 37393, 114, 99, 116, 112, 101, 120, 103, 116, 88, 117 }), j);
        String str = obj.textValue;
        // textValue is left out when it is null or equals the decoded marker text, compared
        // case-sensitively.
        if (str != null && !str.equals(decrypt_string.decrypt(new int[] { 64310 }))) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 27790, 226, 231, 248, 235, 199, 250, 235, 227, 199, 234 }),
                    obj.textValue);
        }
        int i3 = obj.extraIntValue;
        // extraIntValue follows the zero-skip rule: a value of 0 writes nothing, and optInt
        // restores 0 on parse.
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 12045, 126, 110, 104, 99, 104, 89, 116, 125, 104 }), i3);
        }
        int i4 = obj.adStyle;
        // adStyle is always written, even when it is 0.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 39721, 72, 77, 122, 93, 80, 69, 76 }), i4);
        return jSONObject;
    }
}
