/*
 * Converts an HttpDnsInfo's three lists of IpInfo entries to and from a JSONObject, each list
 * under its own decrypted key. Parsing builds one IpInfo per array element and lets that entry
 * parse its own object. Serializing hands each list to JsonUtils.putValue as it is. The public
 * JsonConverter methods cast the model and delegate to the private static overloads.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonConverter {
    private static void parseJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is replaced with a fresh one before reading, so an absent or non-array key
        // leaves an empty list rather than the earlier contents.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = json.optJSONArray(decrypt_string.decrypt(new int[]{42014, 108, 123, 125, 113, 115, 115, 123, 112, 122, 82, 119, 109, 106}));
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                ParsableModel ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, but the entry
                // is still added. The list length therefore matches the array length: an array of
                // three elements yields three entries.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = json.optJSONArray(decrypt_string.decrypt(new int[]{34761, 171, 168, 170, 162, 156, 185, 133, 160, 186, 189}));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                ParsableModel ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = json.optJSONArray(decrypt_string.decrypt(new int[]{9297, 62, 37, 57, 52, 35, 29, 56, 34, 37}));
        if (otherArray != null) {
            for (int i = 0; i < otherArray.length(); i++) {
                ParsableModel ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
            }
        }
    }

    /**
     * Writes all three lists without checking them for null or empty. Returns the given object, or
     * a new one when it was null.
     */
    private static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        List<HttpDnsInfo.IpInfo> recommendList = httpDnsInfo.recommendList;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{44276, 134, 145, 151, 155, 153, 153, 145, 154, 144, 184, 157, 135, 128}), recommendList);
        List<HttpDnsInfo.IpInfo> backUpList = httpDnsInfo.backUpList;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63745, 99, 96, 98, 106, 84, 113, 77, 104, 114, 117}), backUpList);
        List<HttpDnsInfo.IpInfo> otherList = httpDnsInfo.otherList;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{28169, 102, 125, 97, 108, 123, 69, 96, 122, 125}), otherList);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model that is not an HttpDnsInfo.
        parseJson((HttpDnsInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((HttpDnsInfo) jsonModel, json);
    }
}
