/*
 * Converts ExtraParams to and from a JSONObject for four string fields: pageUrl, pageTitle,
 * referer and extra. parseJson overwrites each field from optString and replaces JSONObject.NULL's
 * text with a decrypted default. toJson writes back only non-null fields that differ from a
 * decrypted sentinel. Keys and defaults are decrypted on every call, so the two methods share no
 * state.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.ExtraParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExtraParamsCodec implements JsonConverter {

    /**
     * Does nothing when jsonObject is null. Otherwise all four fields are assigned, so a key
     * missing from the input replaces any earlier value with optString's fallback.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ExtraParams params = (ExtraParams) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // a literal JSON null read as a string is replaced by the default value
        {
            // A non-string value under this key is stored as its text, because optString converts
            // it rather than rejecting it; a number 3 becomes "3".
            params.pageUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{27208,9,43,43,45,59,59,101,11,39,38,60,58,39,36,101,9,36,36,39,63,101,7,58,33,47,33,38}));
            if (JSONObject.NULL.toString()
                    .equals(params.pageUrl)) {
                params.pageUrl = decrypt_string.decrypt(new int[]{52608});
            }
        }

        {
            params.pageTitle = jsonObject.optString(decrypt_string.decrypt(new int[]{56140,24,37,33,37,34,43,97,13,32,32,35,59,97,3,62,37,43,37,34}));
            if (JSONObject.NULL.toString()
                    .equals(params.pageTitle)) {
                params.pageTitle = decrypt_string.decrypt(new int[]{52608});
            }
        }

        {
            params.referer = jsonObject.optString(decrypt_string.decrypt(new int[]{5690,89,85,84,78,95,84,78,23,78,67,74,95}));
            if (JSONObject.NULL.toString()
                    .equals(params.referer)) {
                params.referer = decrypt_string.decrypt(new int[]{52608});
            }
        }

        {
            // extra is kept as raw text. A nested JSON object under this key is stored in its
            // string form and is not parsed further.
            params.extra = jsonObject.optString(decrypt_string.decrypt(new int[]{39811,199,226,247,230}));
            if (JSONObject.NULL.toString()
                    .equals(params.extra)) {
                params.extra = decrypt_string.decrypt(new int[]{52608});
            }
        }

    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. The four blocks are
     * independent of each other.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ExtraParams params = (ExtraParams) jsonModel;
        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }
        {
            String s = params.pageUrl;
            // Both null and the sentinel are skipped, so a field holding either one leaves its key
            // absent from the output.
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{35441}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{33477,132,166,166,160,182,182,232,134,170,171,177,183,170,169,232,132,169,169,170,178,232,138,183,172,162,172,171}), params.pageUrl);
            }
        }

        {
            String s = params.pageTitle;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{35441}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{63713,181,136,140,136,143,134,204,160,141,141,142,150,204,174,147,136,134,136,143}), params.pageTitle);
            }
        }

        {
            String s = params.referer;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{35441}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{8339,240,252,253,231,246,253,231,190,231,234,227,246}), params.referer);
            }
        }

        {
            String s = params.extra;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{35441}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28204,104,77,88,73}), params.extra);
            }
        }

        return jsonObject;
    }
}
