/*
 * Reads and writes the url, host, HTTP code, error message and extra fields of NetworkInfo2 as a
 * flat JSONObject. parseNetworkInfo replaces the text that optString returns for a JSON null with
 * a fallback string from decrypt_string.decrypt. toNetworkJson leaves out any string that is null
 * or equal to its own fallback, and also leaves out integer codes that are zero. The public
 * methods cast the JsonModel to NetworkInfo2 and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NetworkInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseNetworkInfo((NetworkInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toNetworkJson((NetworkInfo2) jsonModel, json);
    }

    private static void parseNetworkInfo(NetworkInfo2 networkInfo2, JSONObject json) {
        // A null json changes nothing. Otherwise all seven fields are assigned: absent string keys
        // get optString's empty default and absent integer keys get 0.
        if (json != null) {
            networkInfo2.url = json.optString(decrypt_string.decrypt(new int[]{18116, 177, 182, 168}));
            // The fallback is fetched once and reused for every string field below.
            String defaultValue = decrypt_string.decrypt(new int[]{62392});
            // optString yields the text of JSONObject.NULL for null entries; replace it with the default
            if (JSONObject.NULL.toString().equals(networkInfo2.url)) {
                networkInfo2.url = defaultValue;
            }
            networkInfo2.host = json.optString(decrypt_string.decrypt(new int[]{47216, 24, 31, 3, 4}));
            if (JSONObject.NULL.toString().equals(networkInfo2.host)) {
                networkInfo2.host = defaultValue;
            }
            // httpCode and extraCode are ints, so they need no null-text check, because optInt
            // turns a null or non-numeric value into 0.
            networkInfo2.httpCode = json.optInt(decrypt_string.decrypt(new int[]{14327, 159, 131, 131, 135, 168, 148, 152, 147, 146}));
            networkInfo2.errorMsg = json.optString(decrypt_string.decrypt(new int[]{47913, 76, 91, 91, 70, 91, 118, 68, 90, 78}));
            if (JSONObject.NULL.toString().equals(networkInfo2.errorMsg)) {
                networkInfo2.errorMsg = defaultValue;
            }
            networkInfo2.extraInfo = json.optString(decrypt_string.decrypt(new int[]{56759, 197, 210, 198, 232, 195, 206, 199, 210}));
            if (JSONObject.NULL.toString().equals(networkInfo2.extraInfo)) {
                networkInfo2.extraInfo = defaultValue;
            }
            networkInfo2.extraCode = json.optInt(decrypt_string.decrypt(new int[]{15366, 115, 117, 99, 89, 111, 118}));
            networkInfo2.extraDetail = json.optString(decrypt_string.decrypt(new int[]{7379, 188, 184, 140, 187, 167, 167, 163, 140, 165, 182, 161, 160, 186, 188, 189}));
            if (JSONObject.NULL.toString().equals(networkInfo2.extraDetail)) {
                networkInfo2.extraDetail = defaultValue;
            }
        }
    }

    private static JSONObject toNetworkJson(NetworkInfo2 networkInfo2, JSONObject json) {
        // A null json yields a new object. A given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        String url = networkInfo2.url;
        // Each string field is written only when it is non-null and not equal to this fallback,
        // compared with equals. For example, a null host adds no entry, while any other host is
        // stored as is.
        String defaultValue = decrypt_string.decrypt(new int[]{28222});
        if (url != null && !url.equals(defaultValue)) {
            String value = networkInfo2.url;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39416, 141, 138, 148}), value);
        }
        String host = networkInfo2.host;
        if (host != null && !host.equals(defaultValue)) {
            String value = networkInfo2.host;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20192, 136, 143, 147, 148}), value);
        }
        int httpCode = networkInfo2.httpCode;
        // A zero httpCode is left out, so reading that object back gives 0 again through optInt.
        // Any non-zero code, negatives included, is written.
        if (httpCode != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17327, 199, 219, 219, 223, 240, 204, 192, 203, 202}), httpCode);
        }
        String errorMsg = networkInfo2.errorMsg;
        if (errorMsg != null && !errorMsg.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53585, 52, 35, 35, 62, 35, 14, 60, 34, 54}), errorMsg);
        }
        String extraInfo = networkInfo2.extraInfo;
        if (extraInfo != null && !extraInfo.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53403, 233, 254, 234, 196, 239, 226, 235, 254}), extraInfo);
        }
        int extraCode = networkInfo2.extraCode;
        if (extraCode != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16470, 35, 37, 51, 9, 63, 38}), extraCode);
        }
        String extraDetail = networkInfo2.extraDetail;
        if (extraDetail != null && !extraDetail.equals(defaultValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25271, 216, 220, 232, 223, 195, 195, 199, 232, 193, 210, 197, 196, 222, 216, 217}), extraDetail);
        }
        return json;
    }
}
