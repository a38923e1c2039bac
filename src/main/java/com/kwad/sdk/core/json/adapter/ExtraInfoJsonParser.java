/*
 * Copies a SdkVersionChecker.RemoteConfig to and from a JSONObject: one int field, enabled, and
 * five string fields. The two JsonConverter methods cast the model and delegate to static helpers,
 * so the class holds no state. fillFromJson overwrites every field from the JSON and turns a JSON
 * null string into a fallback value. buildJson writes only the fields that differ from their empty
 * forms. The writer uses different key arrays from the reader, so each key is rebuilt by
 * decrypt_string.decrypt at every call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.SdkVersionChecker.RemoteConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExtraInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing a model that is not a RemoteConfig fails here with ClassCastException.
        fillFromJson((RemoteConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((RemoteConfig) jsonModel, json);
    }

    /**
     * With a null json nothing changes. With a non-null one, all six fields are assigned, even
     * when their keys are absent: enabled becomes 0 and each string becomes empty.
     */
    private static void fillFromJson(RemoteConfig remoteConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        remoteConfig.enabled = json.optInt(decrypt_string.decrypt(new int[]{18355 , 214 , 221 , 210 , 209 , 223 , 214 , 236 , 222 , 220 , 221 , 218 , 199 , 220 , 193}));
        remoteConfig.className = json.optString(decrypt_string.decrypt(new int[]{48887 , 148 , 168 , 132 , 148 , 168 , 153 , 150 , 154 , 146}));
        // For a key that holds JSON null, optString returns the text "null". That text is replaced
        // with the fallback, so className never ends up holding the word itself. The next four
        // checks do the same for the other strings.
        if (JSONObject.NULL.toString().equals(remoteConfig.className)) {
            remoteConfig.className = decrypt_string.decrypt(new int[]{49498});
        }
        remoteConfig.availabilityCheck = json.optString(decrypt_string.decrypt(new int[]{53399 , 244 , 200 , 231 , 244 , 251 , 200 , 249 , 246 , 250 , 242}));
        if (JSONObject.NULL.toString().equals(remoteConfig.availabilityCheck)) {
            remoteConfig.availabilityCheck = decrypt_string.decrypt(new int[]{49498});
        }
        remoteConfig.instanceGetter = json.optString(decrypt_string.decrypt(new int[]{32524 , 97 , 83 , 107 , 109 , 97 , 83 , 98 , 109 , 97 , 105}));
        if (JSONObject.NULL.toString().equals(remoteConfig.instanceGetter)) {
            remoteConfig.instanceGetter = decrypt_string.decrypt(new int[]{49498});
        }
        remoteConfig.versionGetter = json.optString(decrypt_string.decrypt(new int[]{41600 , 237 , 223 , 231 , 243 , 246 , 223 , 238 , 225 , 237 , 229}));
        if (JSONObject.NULL.toString().equals(remoteConfig.versionGetter)) {
            remoteConfig.versionGetter = decrypt_string.decrypt(new int[]{49498});
        }
        remoteConfig.channelGetter = json.optString(decrypt_string.decrypt(new int[]{40276 , 57 , 11 , 51 , 36 , 34 , 11 , 58 , 53 , 57 , 49}));
        if (JSONObject.NULL.toString().equals(remoteConfig.channelGetter)) {
            remoteConfig.channelGetter = decrypt_string.decrypt(new int[]{49498});
        }
    }

    /**
     * Reuses the given object when it is not null. Fields that are skipped below leave any
     * existing value under their key in that object untouched.
     */
    private static JSONObject buildJson(RemoteConfig remoteConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int enabled = remoteConfig.enabled;
        // Zero is left out. optInt on the read side returns 0 for a missing key, so enabled = 0
        // still reads back correctly without a stored entry.
        if (enabled != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9437 , 184 , 179 , 188 , 191 , 177 , 184 , 130 , 176 , 178 , 179 , 180 , 169 , 178 , 175}), enabled);
        }
        // Each string is put only when it is non-null and not equal to the one-element comparison
        // value, so a null field adds no key at all.
        if (remoteConfig.className != null && !remoteConfig.className.equals(decrypt_string.decrypt(new int[]{62794}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7802 , 25 , 37 , 9 , 25 , 37 , 20 , 27 , 23 , 31}), remoteConfig.className);
        }
        if (remoteConfig.availabilityCheck != null && !remoteConfig.availabilityCheck.equals(decrypt_string.decrypt(new int[]{62794}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16865 , 130 , 190 , 145 , 130 , 141 , 190 , 143 , 128 , 140 , 132}), remoteConfig.availabilityCheck);
        }
        if (remoteConfig.instanceGetter != null && !remoteConfig.instanceGetter.equals(decrypt_string.decrypt(new int[]{62794}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60022 , 27 , 41 , 17 , 23 , 27 , 41 , 24 , 23 , 27 , 19}), remoteConfig.instanceGetter);
        }
        if (remoteConfig.versionGetter != null && !remoteConfig.versionGetter.equals(decrypt_string.decrypt(new int[]{62794}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17560 , 245 , 199 , 255 , 235 , 238 , 199 , 246 , 249 , 245 , 253}), remoteConfig.versionGetter);
        }
        if (remoteConfig.channelGetter != null && !remoteConfig.channelGetter.equals(decrypt_string.decrypt(new int[]{62794}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52385 , 204 , 254 , 198 , 209 , 215 , 254 , 207 , 192 , 204 , 196}), remoteConfig.channelGetter);
        }
        return json;
    }
}
